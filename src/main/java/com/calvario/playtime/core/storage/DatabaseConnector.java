package com.calvario.playtime.core.storage;

import java.sql.Connection;
import java.sql.SQLException;

import org.bukkit.plugin.Plugin;

public abstract class DatabaseConnector {
    protected final Plugin plugin;
    private Connection connection;

    protected DatabaseConnector(Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Open a new connection to the database.
     * @return The connection.
     */
    protected abstract Connection openConnection() throws SQLException;

    /**
     * Open the connection; when the database can't be reached, the connector stays uninitialized.
     */
    protected void initialize() {
        try {
            connection = openConnection();
        } catch (SQLException e) {
            System.out.println("Could not connect to the database: " + e.getMessage());
        }
    }

    public boolean isInitialized() {
        return connection != null;
    }

    /**
     * Run a callback with the connection, opened again if it was lost.
     * @param callback Work to do with the connection.
     */
    public synchronized void connect(ConnectionCallback callback) {
        try {
            if (!connection.isValid(5)) {
                connection = openConnection();
            }
            callback.accept(connection);
        } catch (SQLException e) {
            System.out.println("An error occurred executing a database query: " + e.getMessage());
        }
    }

    public synchronized void closeConnection() {
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            System.out.println("An error occurred closing the database: " + e.getMessage());
        }
    }

    public interface ConnectionCallback {
        void accept(Connection connection) throws SQLException;
    }
}
