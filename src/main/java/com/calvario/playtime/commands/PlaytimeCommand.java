/*
 * Main /playtime command: a player gets their own playtime filled into the locale message, and the
 * console gets a fixed notice. withPlaytime fills the time placeholders and is shared with the
 * view and leaderboard commands.
 */
package com.calvario.playtime.commands;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.commands.AbstractCommand;
import com.calvario.playtime.core.locale.Message;
import com.calvario.playtime.player.OPlayer;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlaytimeCommand extends AbstractCommand {
    private final Playtime instance;

    public PlaytimeCommand(Playtime instance) {
        super("playtime", "playtime.command.playtime", "");
        this.instance = instance;
    }

    @Override
    public boolean runCommand(CommandSender sender, String... args) {
        // The console has no playtime of its own, so it gets a notice; returning true keeps the
        // usage from being shown.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(instance.getLocale().getMessage("command.playtime.console").getMessage());
            return true;
        }
        OPlayer oPlayer = instance.getPlayerManager().getPlayer(player);
        sender.sendMessage(withPlaytime(instance.getLocale().getMessage("command.playtime.message"), oPlayer).getMessage());
        return true;
    }

    /**
     * Fill a message's days, hours, minutes and seconds placeholders with a player's playtime.
     */
    static Message withPlaytime(Message message, OPlayer oPlayer) {
        // Each key and value pair of the formatted playtime is applied as a placeholder name and
        // its replacement.
        oPlayer.getFormattedPlaytime().forEach(message::processPlaceholder);
        return message;
    }
}
