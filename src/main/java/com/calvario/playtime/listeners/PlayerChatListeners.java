/*
 * Registers itself on construction and resets a player's AFK time to 0 whenever they chat.
 */
package com.calvario.playtime.listeners;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.player.OPlayer;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListeners implements Listener {
    private final Playtime instance;

    public PlayerChatListeners(Playtime instance) {
        this.instance = instance;
        Bukkit.getPluginManager().registerEvents(this, instance);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        OPlayer oPlayer = instance.getPlayerManager().getPlayer(event.getPlayer());
        // A player the manager doesn't track yields null and is skipped; this event can fire off
        // the main thread.
        if (oPlayer != null) {
            oPlayer.setAfkTime(0);
        }
    }
}
