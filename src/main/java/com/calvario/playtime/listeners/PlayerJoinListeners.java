/*
 * Registers itself with the plugin manager when constructed, so creating it once is enough; on
 * each join, it hands the player to the player manager's addPlayer.
 */
package com.calvario.playtime.listeners;

import com.calvario.playtime.Playtime;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListeners implements Listener {
    private final Playtime instance;

    public PlayerJoinListeners(Playtime instance) {
        this.instance = instance;
        Bukkit.getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        instance.getPlayerManager().addPlayer(event.getPlayer());
    }
}
