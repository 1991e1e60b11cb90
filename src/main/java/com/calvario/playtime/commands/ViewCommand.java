/*
 * Subcommand that shows another player's playtime. A player online under that exact name comes
 * from the player manager. Otherwise, a player who has joined before is built from the playtime
 * stored in the database. A name that has never joined gets a not-found message.
 */
package com.calvario.playtime.commands;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.commands.AbstractCommand;
import com.calvario.playtime.player.OPlayer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ViewCommand extends AbstractCommand {
    private final Playtime instance;

    public ViewCommand(Playtime instance) {
        super("view", "playtime.command.view", "view <player>");
        this.instance = instance;
    }

    @Override
    public boolean runCommand(CommandSender sender, String... args) {
        if (args.length < 1) {
            // With no name given, returning false makes the command manager send the usage.
            return false;
        }
        Player player = Bukkit.getPlayerExact(args[0]);
        OPlayer oPlayer;
        if (player != null) {
            oPlayer = instance.getPlayerManager().getPlayer(player);
        } else {
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(args[0]);
            // A name that has never joined has no stored playtime, so it is reported instead of
            // looked up.
            if (!offlinePlayer.hasPlayedBefore()) {
                sender.sendMessage(instance.getLocale().getMessage("command.player-not-found").processPlaceholder("player", args[0]).getMessage());
                return true;
            }
            oPlayer = new OPlayer(offlinePlayer.getUniqueId(), instance.getDataManager().getPlayerPlaytime(offlinePlayer.getUniqueId()));
        }
        sender.sendMessage(PlaytimeCommand.withPlaytime(instance.getLocale().getMessage("command.view.message"), oPlayer)
                .processPlaceholder("player", args[0]).getMessage());
        return true;
    }
}
