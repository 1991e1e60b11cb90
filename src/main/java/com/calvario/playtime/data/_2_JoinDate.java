/*
 * Revision 2: adds a nullable joinDate BIGINT column to player_playtime, so it must run after
 * revision 1 has created that table.
 */
package com.calvario.playtime.data;

import com.calvario.playtime.core.storage.DataMigration;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class _2_JoinDate extends DataMigration {

    public _2_JoinDate() {
        super(2);
    }

    @Override
    public void migrate(Connection connection, String tablePrefix) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            // Existing rows get NULL in the new column.
            statement.execute("ALTER TABLE " + tablePrefix + "player_playtime ADD COLUMN joinDate BIGINT");
        }
    }
}
