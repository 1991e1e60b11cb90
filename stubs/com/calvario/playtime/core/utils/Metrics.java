// Stand-in for bStats Metrics, under the name the plug-in imports: nothing is sent.
package com.calvario.playtime.core.utils;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    private final JavaPlugin plugin;
    private final int serviceId;

    public Metrics(JavaPlugin plugin, int serviceId) {
        this.plugin = plugin;
        this.serviceId = serviceId;
    }
}
