// Stand-in for the Bukkit API (no Minecraft server here): static access to the stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInPlayer;
import standin.StandInServer;

public final class Bukkit {
    public static StandInServer server;

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    public static String getBukkitVersion() {
        return server.bukkitVersion;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.online.values();
    }

    public static Player getPlayerExact(String name) {
        return server.online.get(StandInPlayer.offlineUuid(name));
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        Player player = server.online.get(uuid);
        return player != null ? player : new StandInPlayer(server.names.get(uuid), uuid);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        // This stub always derives the offline-mode UUID from the name, whereas Bukkit on an
        // online-mode server resolves the account's real UUID.
        return getOfflinePlayer(StandInPlayer.offlineUuid(name));
    }

    public static PluginCommand getPluginCommand(String name) {
        return server.commands.get(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatch(sender, commandLine);
    }
}
