/*
 * Tracks one player's playtime in seconds as a stored base plus a per-session counter, and drives
 * a repeating timer that advances that counter, hands out rewards and raises an AFK event. The
 * join date is resolved through the data manager when the object is built. No session time accrues
 * until startTimer runs, and stopTimer cancels the task by its saved id. afkTime is reset from
 * outside through setAfkTime, and while it stays above the configured limit no time is counted.
 */
package com.calvario.playtime.player;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.api.events.PlayerAFKEvent;
import com.calvario.playtime.core.utils.PermissionUtils;
import com.calvario.playtime.reward.Reward;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class OPlayer {
    private Player player;
    private UUID uuid;
    /**
     * Playtime loaded from storage; seconds played this session are kept apart in sessionTime and
     * only added when read.
     */
    private Integer rawPlaytime;
    /**
     * Id of the running timer task; null before startTimer and after stopTimer.
     */
    private Integer taskID;
    private Integer afkTime = 0;
    private Integer sessionTime = 0;
    private Date joinDate;


    public OPlayer(Player player, Integer rawPlaytime) {
        this.player = player;
        this.uuid = player.getUniqueId();
        this.rawPlaytime = rawPlaytime;
        setJoinDate();
    }

    /**
     * Used without an online Player object, so the player field stays null for instances built
     * here.
     */
    public OPlayer(UUID uuid, Integer rawPlaytime) {
        this.uuid = uuid;
        this.rawPlaytime = rawPlaytime;
        setJoinDate();
    }

    public Player getPlayer() {
        return player;
    }

    public OfflinePlayer getOfflinePlayer() {
        return Bukkit.getOfflinePlayer(uuid);
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * Total is the stored base plus the seconds counted this session; setRawPlaytime replaces only
     * the base, leaving sessionTime as it is.
     */
    public Integer getRawPlaytime() {
        return rawPlaytime + sessionTime;
    }

    public void setRawPlaytime(Integer rawPlaytime) {
        this.rawPlaytime = rawPlaytime;
    }

    public Integer getSessionTime() {
        return sessionTime;
    }

    public Integer getAfkTime() {
        return afkTime;
    }

    /**
     * Uses >= against "Afk.Seconds", so a player counts as AFK from the run in which afkTime
     * reaches the limit onward.
     */
    public Boolean isAfk() {
        return afkTime >= Playtime.getInstance().getMainConfig().getInt("Afk.Seconds");
    }

    public void setAfkTime(Integer afkTime) {
        this.afkTime = afkTime;
    }

    public void setJoinDate() {
        this.joinDate = Playtime.getInstance().getDataManager().getPlayerJoinDate(uuid);
        // No stored date exists yet, so the value returned by updateJoinDate is used instead.
        if (joinDate == null) {
            joinDate = Playtime.getInstance().getDataManager().updateJoinDate(uuid);
        }
    }

    public Date getJoinDate() {
        return joinDate;
    }

    public Integer getTaskId() {
        return taskID;
    }

    public HashMap<String, Integer> getFormattedPlaytime() {
        // Example: 90061 seconds gives 1 day, the 3661 left gives 1 hour, and the 61 left gives 1
        // minute and 1 second.
        int seconds = getRawPlaytime();
        int days = seconds / 86400;
        seconds = seconds % 86400;
        int hours = seconds / 3600;
        seconds = seconds % 3600;
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;

        return new HashMap<>() {{
            put("seconds", remainingSeconds);
            put("minutes", minutes);
            put("hours", hours);
            put("days", days);
        }};
    }

    public void startTimer() {
        // Runs off the main thread with no initial delay and a period of 20 ticks, about once a
        // second at normal server speed, so each run counts one second.
        BukkitTask task = Bukkit.getScheduler().runTaskTimerAsynchronously(org.bukkit.plugin.java.JavaPlugin.getProvidingPlugin(Playtime.class), () -> {
            // Counting goes on only while afkTime is at most the limit; once it passes, session
            // time and rewards freeze until afkTime is lowered again.
            if (afkTime <= Playtime.getInstance().getMainConfig().getInt("Afk.Seconds")) {

                afkTime++;
                sessionTime++;

                if (Playtime.getInstance().getRewardManager() != null) {
                    for (Reward reward : Playtime.getInstance().getRewardManager().getRewards()) {
                        // A reward with a permission is skipped for players lacking it; a reward
                        // with a null permission applies to everyone.
                        if (reward.getPermission() != null && !PermissionUtils.hasPermission(this.player, reward.getPermission())) {
                            continue;
                        }
                        switch (reward.getType()) {
                            case REPEATING -> {
                                if (PermissionUtils.hasPermission(this.player, "playtime.exempt.reward.repeating")) {
                                    // With arrow-form cases this break leaves only the switch, so
                                    // the loop moves on to the next reward.
                                    break;
                                }
                                // Fires on each multiple of the interval of total playtime, e.g.
                                // an interval of 3600 pays out at 3600, 7200 and so on.
                                if (getRawPlaytime() % reward.getSeconds() == 0) {
                                    reward.executeReward(this.player);
                                }
                            }
                            case ONETIME -> {
                                if (PermissionUtils.hasPermission(this.player, "playtime.exempt.reward.onetime")) {
                                    break;
                                }
                                // Fires only on the single second in which the total equals the
                                // reward's threshold.
                                if (getRawPlaytime().equals(reward.getSeconds())) {
                                    reward.executeReward(this.player);
                                }
                            }
                        }
                    }
                }
                // Equality makes the event fire once, as afkTime reaches the limit; the next run
                // pushes it past the limit and stops counting.
                if (afkTime == Playtime.getInstance().getMainConfig().getInt("Afk.Seconds")) {
                    // Moves the event call onto the main server thread instead of firing it from
                    // the asynchronous timer.
                    Bukkit.getScheduler().runTask(Playtime.getInstance(), () -> {
                        PlayerAFKEvent playerAFKEvent = new PlayerAFKEvent(this);
                        Bukkit.getPluginManager().callEvent(playerAFKEvent);
                    });
                }
            }
        }, 0L, 20L);
        taskID = task.getTaskId();
    }

    public void stopTimer() {
        if (taskID != null) {
            Bukkit.getScheduler().cancelTask(taskID);
        }
        // Clearing the id makes a second stopTimer call do nothing.
        this.taskID = null;
    }


}
