// Stand-in for the Essentials plugin (not served): holds its Worth.
package com.earth2me.essentials;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
    private final Worth worth = new Worth();

    public Worth getWorth() {
        return worth;
    }
}
