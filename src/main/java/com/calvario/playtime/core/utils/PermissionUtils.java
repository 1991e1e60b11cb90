/*
 * Static permission check that hands straight to the player's own hasPermission.
 */
package com.calvario.playtime.core.utils;

import org.bukkit.entity.Player;

public class PermissionUtils {

    public static boolean hasPermission(Player player, String permission) {
        return player.hasPermission(permission);
    }
}
