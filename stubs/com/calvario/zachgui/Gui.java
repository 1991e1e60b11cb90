// Stand-in for the maker's ZachGUI library (not served): only the constructor Playtime calls.
package com.calvario.zachgui;

import org.bukkit.plugin.Plugin;

public class Gui {
    private final Plugin plugin;

    public Gui(Plugin plugin) {
        this.plugin = plugin;
    }
}
