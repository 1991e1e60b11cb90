/*
 * SQLite connector that keeps the database in the data folder as the plugin's lowercased name plus
 * .db, such as playtime.db.
 */
package com.calvario.playtime.core.storage;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.plugin.Plugin;

public class SQLiteConnector extends DatabaseConnector {

    public SQLiteConnector(Plugin plugin) {
        super(plugin);
        initialize();
    }

    @Override
    protected Connection openConnection() throws SQLException {
        // The folder is created first, since the file can't be made in a missing directory.
        plugin.getDataFolder().mkdirs();
        File file = new File(plugin.getDataFolder(), plugin.getName().toLowerCase() + ".db");
        return DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
    }
}
