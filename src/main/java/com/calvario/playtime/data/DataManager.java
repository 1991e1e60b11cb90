/*
 * Reads and writes rows of the prefixed player_playtime table (uuid, time, joinDate) through the
 * DatabaseConnector. Lookups run on the caller's thread and copy their result out of the
 * connection callback through one-element arrays. Inserts and updates are scheduled with async;
 * updatePlayerDisable is the exception and runs on the caller's thread, while updatePlayer
 * schedules it. getPlayerPlaytime creates a row for an unknown player, so a new player's first
 * lookup returns 0. getTopPlayers combines database rows with the online player objects.
 */
package com.calvario.playtime.data;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.storage.DataManagerAbstract;
import com.calvario.playtime.core.storage.DatabaseConnector;
import com.calvario.playtime.core.storage.MySQLConnector;
import com.calvario.playtime.player.OPlayer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.plugin.Plugin;

public class DataManager extends DataManagerAbstract {

    public DataManager(DatabaseConnector databaseConnector, Plugin plugin) {
        super(databaseConnector, plugin);
    }

    /**
     * Get player playtime seconds.
     * @param uuid Player UUID.
     * @return Seconds.
     */
    public Integer getPlayerPlaytime(UUID uuid) {
        // Stays 0 when the player has no row yet.
        Integer[] seconds = {0};

        databaseConnector.connect(connection -> {
            try (Statement statement = connection.createStatement()) {
                String query = "SELECT time FROM " + getTablePrefix() + "player_playtime WHERE uuid = '" + uuid + "'";
                ResultSet result = statement.executeQuery(query);

                boolean found = true;

                // On MySQL, next() both tests for a row and moves onto it, so getInt can read it.
                // Other connectors do not advance the cursor here; an empty result is detected
                // when isBeforeFirst is false and getRow is 0.
                if (databaseConnector instanceof MySQLConnector) {
                    if (!result.next()) {
                        // The insert is asynchronous, so the row may not exist yet when this call
                        // returns 0.
                        insertPlayer(uuid);
                        found = false;
                    }
                } else {
                    if (!result.isBeforeFirst() && result.getRow() == 0) {
                        insertPlayer(uuid);
                        found = false;
                    }
                }

                if (found) {
                    seconds[0] = result.getInt("time");
                }
            }
        });

        return seconds[0];
    }

    public Date getPlayerJoinDate(UUID uuid) {
        // Falls back to the current time when no row is found.
        Date[] joinDate = {new Date()};

        databaseConnector.connect(connection -> {
            try (Statement statement = connection.createStatement()) {
                String query = "SELECT joinDate FROM " + getTablePrefix() + "player_playtime WHERE uuid = '" + uuid + "'";
                ResultSet result = statement.executeQuery(query);

                boolean found = true;

                if (databaseConnector instanceof MySQLConnector) {
                    if (!result.next()) {
                        found = false;
                    }
                }

                // This check runs for every connector. After a successful MySQL next() the cursor
                // is on row 1, so getRow is 1 and found stays true.
                if (!result.isBeforeFirst() && result.getRow() == 0) {
                    found = false;
                }

                if (found) {
                    // joinDate is stored as epoch milliseconds, matching the
                    // setLong(date.getTime()) writes.
                    joinDate[0] = new Date(result.getLong("joinDate"));
                }
            }
        });

        return joinDate[0];
    }

    /**
     * Insert player into the table.
     * @param uuid UUID of the player to insert.
     */
    public void insertPlayer(UUID uuid) {
        async(() ->
                databaseConnector.connect(connection -> {
                    // A new row starts with time 0 and the current time as joinDate.
                    String query = "INSERT INTO " + getTablePrefix() + "player_playtime (uuid, time, joinDate) VALUES (?, ?, ?)";
                        try (PreparedStatement statement = connection.prepareStatement(query)) {
                            statement.setString(1, uuid.toString());
                            statement.setInt(2, 0);
                            statement.setLong(3, new Date().getTime());
                            statement.executeUpdate();
                        }
                }));
    }

    public Date updateJoinDate(UUID uuid) {
        // The date is created before the write is scheduled, so the returned value equals the
        // stored one even though the update completes later.
        Date date = new Date();
        async(() ->
                databaseConnector.connect(connection -> {
                    String query = "UPDATE " + getTablePrefix() + "player_playtime SET joinDate = ? WHERE uuid = ?";
                    try (PreparedStatement statement = connection.prepareStatement(query)) {
                        statement.setLong(1, date.getTime());
                        statement.setString(2, uuid.toString());
                        statement.executeUpdate();
                    }
                }));
        return date;
    }

    /**
     * Update player's in-game time in the table.
     * @param oPlayer Online Player to update time.
     */
    public void updatePlayer(OPlayer oPlayer) {
        async(() -> updatePlayerDisable(oPlayer));
    }

    /**
     * Update player's in-game time in the table. Can be synchronous.
     * @param oPlayer Online Player whose time needs to be updated.
     */
    public void updatePlayerDisable(OPlayer oPlayer) {
        databaseConnector.connect(connection -> {
            // The session time is added to the stored total rather than replacing it.
            String query = "UPDATE " + getTablePrefix() + "player_playtime SET time = time + ? WHERE uuid = ?";
            try (PreparedStatement statement = connection.prepareStatement(query)) {
                statement.setInt(1, oPlayer.getSessionTime());
                statement.setString(2, oPlayer.getUuid().toString());
                statement.executeUpdate();
            }
        });
    }

    /**
     * Get top players by in-game time.
     * @param limit Player limit.
     * @return Top players in descending order.
     */
    public List<OPlayer> getTopPlayers(Integer limit) {
        List<OPlayer> list = new ArrayList<>();
        databaseConnector.connect(connection -> {
            try (Statement statement = connection.createStatement()) {
                String select = "SELECT * FROM " + getTablePrefix() + "player_playtime ORDER BY time DESC LIMIT " + limit;
                ResultSet result = statement.executeQuery(select);
                while (result.next()) {
                    UUID uuid = UUID.fromString(result.getString("uuid"));
                    // Online players are taken from the player manager rather than rebuilt from
                    // the time column, so their entries reflect in-memory state.
                    if (Playtime.getInstance().getPlayerManager().getPlayerByUUID(uuid) != null) {
                        list.add(Playtime.getInstance().getPlayerManager().getPlayerByUUID(uuid));
                    } else {
                        list.add(new OPlayer(uuid, result.getInt("time")));
                    }
                }
            }
        });

        // The list is sorted again by getRawPlaytime, because online entries can carry a value
        // that differs from the stored time the SQL ordered by. distinct drops entries that
        // OPlayer.equals considers equal, and limit caps the result again.
        return list.stream().distinct().sorted(Comparator.comparing(OPlayer::getRawPlaytime).reversed()).limit(limit).collect(Collectors.toList());
    }

}
