/*
 * Revision 1: creates the prefixed player_playtime table, with one row per player UUID holding an
 * integer time.
 */
package com.calvario.playtime.data;

import com.calvario.playtime.core.storage.DataMigration;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class _1_InitialMigration extends DataMigration {

    public _1_InitialMigration() {
        super(1);
    }

    @Override
    public void migrate(Connection connection, String tablePrefix) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            // This is a plain CREATE TABLE, so it depends on the migration manager running it only
            // once.
            statement.execute("CREATE TABLE " + tablePrefix + "player_playtime (uuid VARCHAR(36) NOT NULL PRIMARY KEY, time INT NOT NULL)");
        }
    }
}
