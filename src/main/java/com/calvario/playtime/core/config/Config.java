package com.calvario.playtime.core.config;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    private YamlConfiguration config = new YamlConfiguration();
    private YamlConfiguration defaults = new YamlConfiguration();
    private String path = "";

    /**
     * Load a configuration file; keys it lacks are read from the defaults.
     * @param file File in the data folder.
     * @param defaults The default file from the jar, or null.
     * @param path Section to read from, "" for the whole file.
     */
    public void load(File file, InputStream defaults, String path) {
        this.config = YamlConfiguration.loadConfiguration(file);
        this.defaults = defaults == null ? new YamlConfiguration()
                : YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8));
        this.path = path.isEmpty() ? "" : path + ".";
    }

    private ConfigurationSection source(String key) {
        return config.contains(path + key) ? config : defaults;
    }

    public boolean getBoolean(String key) {
        return source(key).getBoolean(path + key);
    }

    public String getString(String key) {
        return source(key).getString(path + key);
    }

    public int getInt(String key) {
        return source(key).getInt(path + key);
    }

    public ConfigurationSection getConfigurationSection(String key) {
        return source(key).getConfigurationSection(path + key);
    }
}
