package com.calvario.playtime.core.storage;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class DataManagerAbstract {
    protected final DatabaseConnector databaseConnector;
    protected final Plugin plugin;

    public DataManagerAbstract(DatabaseConnector databaseConnector, Plugin plugin) {
        this.databaseConnector = databaseConnector;
        this.plugin = plugin;
    }

    /**
     * @return Prefix of the plugin's tables, such as playtime_.
     */
    public String getTablePrefix() {
        return plugin.getName().toLowerCase() + "_";
    }

    /**
     * Run a task off the main thread.
     * @param runnable Task to run.
     */
    public void async(Runnable runnable) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, runnable);
    }
}
