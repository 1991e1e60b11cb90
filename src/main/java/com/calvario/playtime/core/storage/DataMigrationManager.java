/*
 * Brings the database schema up to date. The stored version is read from a prefixed migrations
 * table, then each newer migration runs on one connection in ascending revision order. After each
 * migration, the table is rewritten to hold only that revision, so a failure partway keeps the
 * last completed one.
 */
package com.calvario.playtime.core.storage;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DataMigrationManager {
    private final DatabaseConnector databaseConnector;
    private final DataManagerAbstract dataManager;
    private final List<DataMigration> migrations;

    public DataMigrationManager(DatabaseConnector databaseConnector, DataManagerAbstract dataManager, DataMigration... migrations) {
        this.databaseConnector = databaseConnector;
        this.dataManager = dataManager;
        this.migrations = Arrays.asList(migrations);
    }

    /**
     * Run, in order, each migration newer than the version kept in the migrations table, and keep the last one's number.
     */
    public void runMigrations() {
        String table = dataManager.getTablePrefix() + "migrations";
        databaseConnector.connect(connection -> {
            int version = 0;
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE TABLE IF NOT EXISTS " + table + " (migration_version INT NOT NULL)");
                ResultSet result = statement.executeQuery("SELECT MAX(migration_version) FROM " + table);
                // An empty table makes MAX return NULL, which getInt reads as 0, so every
                // migration runs on a fresh database.
                if (result.next()) version = result.getInt(1);
            }
            // Sorting makes the order independent of the constructor's argument order; if
            // revisions 2 and 1 are passed, 1 still runs first.
            for (DataMigration migration : migrations.stream().sorted(Comparator.comparingInt(DataMigration::getRevision)).toList()) {
                if (migration.getRevision() <= version) continue;
                migration.migrate(connection, dataManager.getTablePrefix());
                version = migration.getRevision();
                try (Statement statement = connection.createStatement()) {
                    statement.execute("DELETE FROM " + table);
                    statement.execute("INSERT INTO " + table + " VALUES (" + version + ")");
                }
            }
        });
    }
}
