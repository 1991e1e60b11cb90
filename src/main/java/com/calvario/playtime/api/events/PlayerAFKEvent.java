/*
 * Bukkit event carrying the OPlayer that went inactive; listeners register through one static
 * handler list, which both getHandlers and getHandlerList return.
 */
package com.calvario.playtime.api.events;

import com.calvario.playtime.player.OPlayer;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called once when a player has been inactive for Afk.Seconds.
 */
public class PlayerAFKEvent extends Event {
    /**
     * One list is shared by every instance, since Bukkit looks handlers up per event class.
     */
    private static final HandlerList handlers = new HandlerList();
    private final OPlayer oPlayer;

    public PlayerAFKEvent(OPlayer oPlayer) {
        this.oPlayer = oPlayer;
    }

    public OPlayer getOPlayer() {
        return oPlayer;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
