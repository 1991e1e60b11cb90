/*
 * JDBC connector for MySQL. The URL is built once from host, port, database and the SSL flag, and
 * each reconnect opens a new connection with the stored credentials.
 */
package com.calvario.playtime.core.storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.plugin.Plugin;

public class MySQLConnector extends DatabaseConnector {
    private final String url;
    private final String username;
    private final String password;

    public MySQLConnector(Plugin plugin, String hostname, int port, String database, String username, String password, boolean useSSL) {
        super(plugin);
        // connectTimeout is in milliseconds, so an unreachable host fails after about five
        // seconds.
        this.url = "jdbc:mysql://" + hostname + ":" + port + "/" + database + "?useSSL=" + useSSL + "&connectTimeout=5000";
        this.username = username;
        this.password = password;
        initialize();
    }

    @Override
    protected Connection openConnection() throws SQLException {
        return DriverManager.getConnection(url, username, password);
    }
}
