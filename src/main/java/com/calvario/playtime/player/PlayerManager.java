/*
 * Keeps an in-memory list of OPlayer entries for players, each built from a Player and the
 * playtime that the data manager has stored for that UUID. A timer is started for each new entry
 * unless the player has the exempt permission. On removal, an entry with a task id has its timer
 * stopped and is written back through the data manager before it leaves the list. Lookups scan the
 * list in order and return the first UUID match, or null.
 */
package com.calvario.playtime.player;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerManager {
    private Playtime instance;
    private List<OPlayer> players = new ArrayList<>();

    public PlayerManager(Playtime plugin){
        this.instance = plugin;
    }

    public void addPlayer(OPlayer player){
        // There is no duplicate check, so adding the same player twice leaves two entries, and
        // lookups and removePlayer act only on the first match.
        players.add(player);
    }

    public void addPlayer(Player player){
        OPlayer oPlayer = new OPlayer(player,instance.getDataManager().getPlayerPlaytime(player.getUniqueId()));
        // Exempt players still get an entry but no timer started here.
        if(!PermissionUtils.hasPermission(player, "playtime.exempt.gain")) oPlayer.startTimer();
        addPlayer(oPlayer);
    }

    public void removePlayer(UUID uuid){
        OPlayer oPlayer = players.stream().filter(oPlayer1 -> oPlayer1.getUuid().equals(uuid)).findFirst().orElse(null);
        if (oPlayer != null)
        {
            System.out.println("Player : " + oPlayer.getOfflinePlayer().getName() + " Task id: " + oPlayer.getTaskId());
            // Only entries with a task id are stopped and saved; any other entry is just dropped
            // from the list.
            if(oPlayer.getTaskId() != null){
                oPlayer.stopTimer();
                instance.getDataManager().updatePlayer(oPlayer);


                System.out.println("Stopping timer for " + oPlayer.getOfflinePlayer().getName());
            }
            players.remove(oPlayer);

            System.out.println("Removed player " + oPlayer.getOfflinePlayer().getName() + " from the player list.");
        }
    }

    public List<OPlayer> getPlayers() {
        // Returns the live list, so callers' changes alter this manager's state.
        return players;
    }

    public OPlayer getPlayer(Player player){
        return players.stream().filter(oPlayer -> oPlayer.getUuid().equals(player.getUniqueId())).findFirst().orElse(null);
    }

    public OPlayer getPlayerByUUID(UUID uuid){
        return players.stream().filter(oPlayer -> oPlayer.getUuid().equals(uuid)).findFirst().orElse(null);
    }
}
