package com.calvario.playtime.core.utils;

import org.bukkit.Bukkit;

public enum ServerVersion {
    V1_12, V1_15;

    /**
     * @param version Version to compare with.
     * @return Whether the running server, such as 1.20.4-R0.1-SNAPSHOT, is at least that version.
     */
    public static boolean isServerVersionAtLeast(ServerVersion version) {
        int minor = Integer.parseInt(Bukkit.getBukkitVersion().split("[.-]")[1]);
        return minor >= Integer.parseInt(version.name().substring(3));
    }
}
