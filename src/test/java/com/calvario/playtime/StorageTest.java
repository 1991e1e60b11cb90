/*
 * Checks the move from the old two-table layout to the prefixed tables and their migration
 * version, first in the SQLite file and then on a MySQL server at localhost. It also checks the
 * fallback to SQLite when that server refuses the login.
 */
package com.calvario.playtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class StorageTest extends ServerTest {

    /** Leaves a version 2 database: tables Playtime and Playtime_Reward, and Alex with 50 seconds. */
    private static void version2(Statement statement) throws Exception {
        statement.execute("CREATE TABLE Playtime (uuid VARCHAR(36) NOT NULL PRIMARY KEY, time INT NOT NULL)");
        statement.execute("CREATE TABLE Playtime_Reward (uuid VARCHAR(36) NOT NULL, reward VARCHAR(64) NOT NULL)");
        statement.execute("INSERT INTO Playtime VALUES ('" + StandInPlayer.offlineUuid("Alex") + "', 50)");
    }

    /**
     * Reads the first row of playtime_migrations, and the test fails when the table is empty.
     */
    private static int version(Statement statement) throws Exception {
        ResultSet result = statement.executeQuery("SELECT migration_version FROM playtime_migrations");
        assertTrue(result.next());
        return result.getInt(1);
    }

    @Test
    void upgradesVersion2SqliteAndMigratesOnce() throws Exception {
        new File(dir, "plugins/Playtime").mkdirs();
        // The connection stays open while the plugin starts, migrates and stops, so the same file
        // can then be queried for the version.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(dir, "plugins/Playtime/playtime.db"))) {
            version2(connection.createStatement());
            assertTrue(run("join Alex", "tick 20", "stop").contains("Migrations successful!"));
            assertEquals(2, version(connection.createStatement()));
        }
        // Alex's 50 s from the old table plus 20 ticks, which is one second.
        assertEquals(51, stored("Alex"));
        String out = run("join Alex", "tick 20", "stop");
        // A second start must not migrate again or report errors, and it adds one more second.
        assertFalse(out.contains("V2 storage") || out.contains("error"), out);
        assertEquals(52, stored("Alex"));
    }

    @Test
    void storesInMariaDbAndFallsBackToSqlite() throws Exception {
        // Turns on the MySQL block and sets the user and password to playtime.
        write("config.yml", "Enabled: false\n  Hostname", "Enabled: true\n  Hostname", "root", "playtime", "''", "playtime");
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/playtime", "playtime", "playtime")) {
            Statement statement = connection.createStatement();
            for (String table : new String[]{"Playtime", "Playtime_Reward", "playtime_player_playtime", "playtime_player_reward", "playtime_migrations"}) {
                // Drops both the old and the new tables, so the version 2 layout is rebuilt in an
                // empty database.
                statement.execute("DROP TABLE IF EXISTS " + table);
            }
            version2(statement);
            String out = run("join Steve", "join Alex", "tick 100", "quit Steve", "tick 20", "stop");
            assertTrue(out.contains("V2 storage found") && out.contains("Migrations successful!"), out);
            assertEquals(2, version(statement));
            ResultSet result = statement.executeQuery("SELECT time FROM playtime_player_playtime ORDER BY time");
            // Sorted by time: Steve's 5 s before quitting, then Alex's 50 s plus 6 s.
            assertTrue(result.next() && result.getInt(1) == 5 && result.next() && result.getInt(1) == 56);
        }
        // Rewrites the config from the jar with a wrong password, and the failed connection must
        // be reported.
        write("config.yml", "Enabled: false\n  Hostname", "Enabled: true\n  Hostname", "root", "playtime", "''", "wrong");
        assertTrue(run().contains("Errors during initialize database."));
        run("join Steve", "tick 20", "stop");
        // The next session is then kept in the SQLite file.
        assertEquals(1, stored("Steve"));
    }
}
