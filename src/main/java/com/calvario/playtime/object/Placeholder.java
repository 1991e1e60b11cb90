/*
 * Answers PlaceholderAPI requests under the playtime identifier from the requesting player's
 * tracked record: playtime split into units or as totals, AFK state, join date, and entries of a
 * cached top-ten list. That list is filled by a repeating asynchronous task started from
 * updateLeaderboard, so leaderboard placeholders resolve to null until its first run.
 */
package com.calvario.playtime.object;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.utils.NumberUtils;
import com.calvario.playtime.player.OPlayer;

import java.text.SimpleDateFormat;
import java.util.List;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Placeholder extends PlaceholderExpansion {
    private Playtime instance;
    private List<OPlayer> leaderboards = null;

    public Placeholder(Playtime instance) {
        this.instance = instance;
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @Override
    public boolean persist() {
        return true;
    }

    @NotNull
    @Override
    public String getIdentifier() {
        return "playtime";
    }

    @NotNull
    @Override
    public String getAuthor() {
        return "PlaytimeAuthor";
    }

    @Override
    public String getRequiredPlugin() {
        return null;
    }

    @NotNull
    @Override
    public String getVersion() {
        return "2.0.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String identifier) {
        OPlayer target = instance.getPlayerManager().getPlayer(player);

        // Players without a tracked record get an empty string, not null.
        if (target == null) {
            return "";
        }

        if (identifier.equals("seconds")) {
            return String.valueOf(target.getFormattedPlaytime().get("seconds"));
        }

        if (identifier.equals("minutes")) {
            return String.valueOf(target.getFormattedPlaytime().get("minutes"));
        }

        if (identifier.equals("hours")) {
            return String.valueOf(target.getFormattedPlaytime().get("hours"));
        }

        if (identifier.equals("days")) {
            return String.valueOf(target.getFormattedPlaytime().get("days"));
        }

        // Totals divide the raw playtime by the seconds in each unit, so a raw value of 7200 gives
        // hours_all 2.
        if (identifier.equals("days_all")) {
            return String.valueOf(target.getRawPlaytime() / 86400);
        }

        if (identifier.equals("hours_all")) {
            return String.valueOf(target.getRawPlaytime() / 3600);
        }

        if (identifier.equals("minutes_all")) {
            return String.valueOf(target.getRawPlaytime() / 60);
        }

        if (identifier.equals("seconds_all")) {
            return String.valueOf(target.getRawPlaytime());
        }

        // Splitting leaderboard_3_name gives three parts, position 3 and list index 2; positions
        // are limited to 1 through 10, matching the ten players fetched.
        if (identifier.startsWith("leaderboard_") && leaderboards != null) {
            String[] positionArray = identifier.split("_");
            if (positionArray.length != 3 || !NumberUtils.isInt(positionArray[1])) {
                return null;
            }
            int position = Integer.parseInt(positionArray[1]);
            if (position  < 1 || position  > 10) {
                return null;
            }

            OPlayer oPlayer = null;

            // The list may hold fewer than ten players, so a position beyond its size yields null.
            if (leaderboards.size() >= position) {
                oPlayer = leaderboards.get(position - 1);
            }

            if (oPlayer == null) {
                return null;
            }

            // A suffix other than _name or _format falls through and ends at the final null.
            if (identifier.endsWith("_name")) {
                return oPlayer.getOfflinePlayer().getName();
            }

            if (identifier.endsWith("_format")) {
                // Fills the locale's leaderboard-format message with the entry's seconds, minutes,
                // hours and days parts.
                return instance.getLocale().getMessage("placeholder.leaderboard-format")
                        .processPlaceholder("seconds", oPlayer.getFormattedPlaytime().get("seconds"))
                        .processPlaceholder("minutes", oPlayer.getFormattedPlaytime().get("minutes"))
                        .processPlaceholder("hours", oPlayer.getFormattedPlaytime().get("hours"))
                        .processPlaceholder("days", oPlayer.getFormattedPlaytime().get("days"))
                        .getMessage();
            }
        }

        if (identifier.equals("is_afk")) {
            if (target.isAfk()) {
                return instance.getLocale().getMessage("placeholder.afk.true").getMessage();
            }
            return instance.getLocale().getMessage("placeholder.afk.false").getMessage();
        }

        // Bare join uses year-month-day; join_<pattern> drops the five-character join_ prefix and
        // uses the rest as a SimpleDateFormat pattern, so join_dd/MM/yyyy prints day, month and
        // year separated by slashes.
        if (identifier.equals("join")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(target.getJoinDate());
        }

        if (identifier.startsWith("join") && identifier.length() >= 6) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(identifier.substring(5));
            return simpleDateFormat.format(target.getJoinDate());
        }

        return null;
    }

    public void updateLeaderboard() {
        // Runs at once and then every 6000 ticks, about five minutes at 20 ticks per second,
        // replacing the cached list off the main thread.
        Bukkit.getScheduler().runTaskTimerAsynchronously(instance, () -> leaderboards = instance.getDataManager().getTopPlayers(10), 0, 6000);
    }

}
