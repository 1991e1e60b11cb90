package com.calvario.playtime.core.locale;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Locale {
    private final String name;
    private final YamlConfiguration messages;

    public Locale(Plugin plugin, String name) {
        this.name = name;
        String path = "locales/" + name + ".yml";
        File file = new File(plugin.getDataFolder(), path);
        if (!file.exists() && plugin.getResource(path) != null) {
            plugin.saveResource(path, false);
        }
        this.messages = YamlConfiguration.loadConfiguration(file);
    }

    public String getName() {
        return name;
    }

    /**
     * Get a message of this locale.
     * @param key Message key, such as command.reload.
     * @return The message, or the key itself when the locale lacks it.
     */
    public Message getMessage(String key) {
        String message = messages.getString(key);
        return new Message(message == null ? key : message);
    }
}
