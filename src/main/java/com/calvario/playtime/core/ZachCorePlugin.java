package com.calvario.playtime.core;

import com.calvario.playtime.core.locale.Locale;
import com.calvario.playtime.core.utils.ConsoleUtils;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base of a ZachCore plugin: console output, locale and the loading of online players' data.
 */
public abstract class ZachCorePlugin extends JavaPlugin {

    private ConsoleUtils consoleUtils;
    private Locale locale;

    /**
     * Prepares the core for the plugin before it enables its own parts.
     * @param plugin The plugin being enabled.
     */
    public void preEnable(JavaPlugin plugin) {
        consoleUtils = new ConsoleUtils(plugin);
        consoleUtils.log("&aZachCore loaded for " + plugin.getName());
    }

    /**
     * Loads the data of the players already online.
     */
    public abstract void onDataLoad();

    /**
     * Loads a locale file, locales/&lt;name&gt;.yml in the data folder, copied from the jar when missing.
     * @param name Locale name, such as en_US.
     * @param reload Whether to read the file again when this locale is loaded already.
     */
    public void setLocale(String name, boolean reload) {
        if (reload || locale == null || !locale.getName().equals(name)) {
            locale = new Locale(this, name);
        }
    }

    public Locale getLocale() {
        return locale;
    }

    public ConsoleUtils getConsoleUtils() {
        return consoleUtils;
    }
}
