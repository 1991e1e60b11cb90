// Stand-in for a player connected to the stand-in server (offline mode).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
    private final String name;
    private final UUID uuid;

    public StandInPlayer(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public boolean hasPlayedBefore() {
        // True even during a first join, as the name is stored before the join event; Bukkit gives
        // false there.
        return Bukkit.server.names.containsKey(uuid);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String node) {
        return Bukkit.server.defaultPermissions.contains(node)
                || Bukkit.server.grants.getOrDefault(uuid, Set.of()).contains(node);
    }
}
