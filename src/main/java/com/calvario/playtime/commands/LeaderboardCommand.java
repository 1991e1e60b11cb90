/*
 * Subcommand that asks the data manager for the top 10 players. It sends a header, then one entry
 * per player with their playtime, rank and name filled into the locale's entry message.
 */
package com.calvario.playtime.commands;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.commands.AbstractCommand;
import com.calvario.playtime.player.OPlayer;

import java.util.List;

import org.bukkit.command.CommandSender;

public class LeaderboardCommand extends AbstractCommand {
    private final Playtime instance;

    public LeaderboardCommand(Playtime instance) {
        super("leaderboard", "playtime.command.leaderboard", "leaderboard");
        this.instance = instance;
    }

    @Override
    public boolean runCommand(CommandSender sender, String... args) {
        List<OPlayer> topPlayers = instance.getDataManager().getTopPlayers(10);
        sender.sendMessage(instance.getLocale().getMessage("command.leaderboard.header").getMessage());
        // Fewer than 10 stored players gives a shorter list; the position is the index plus one,
        // so the first entry shows 1.
        for (int i = 0; i < topPlayers.size(); i++) {
            sender.sendMessage(PlaytimeCommand.withPlaytime(instance.getLocale().getMessage("command.leaderboard.entry"), topPlayers.get(i))
                    .processPlaceholder("position", i + 1)
                    .processPlaceholder("player", topPlayers.get(i).getOfflinePlayer().getName()).getMessage());
        }
        return true;
    }
}
