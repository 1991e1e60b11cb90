/*
 * Registers itself with Bukkit as soon as it is constructed and, whenever a player quits, has the
 * plugin's player manager drop that player by UUID.
 */
package com.calvario.playtime.listeners;

import com.calvario.playtime.Playtime;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListeners implements Listener {
    private final Playtime instance;

    public PlayerQuitListeners(Playtime instance) {
        this.instance = instance;
        Bukkit.getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        instance.getPlayerManager().removePlayer(event.getPlayer().getUniqueId());
    }
}
