package com.calvario.playtime.core.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

public class ConsoleUtils {
    private final Plugin plugin;

    public ConsoleUtils(Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Send a message to the console, prefixed with the plugin's name.
     * @param text Message with &amp; colour codes.
     */
    public void log(String text) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "[" + plugin.getName() + "] " + text));
    }
}
