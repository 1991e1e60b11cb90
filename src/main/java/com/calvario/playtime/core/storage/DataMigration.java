package com.calvario.playtime.core.storage;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class DataMigration {
    private final int revision;

    public DataMigration(int revision) {
        this.revision = revision;
    }

    public int getRevision() {
        return revision;
    }

    /**
     * Bring the storage from the previous revision to this one.
     * @param connection Database connection.
     * @param tablePrefix Prefix of the plugin's tables.
     */
    public abstract void migrate(Connection connection, String tablePrefix) throws SQLException;
}
