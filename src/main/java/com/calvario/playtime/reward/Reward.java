/*
 * Holds one configured reward: its time string, its name, description, permission, type and a list
 * of console commands. The time string is turned into seconds once, by TimeUtils in the
 * constructor, and is not recomputed, since there are no setters. executeReward turns each command
 * into a console command for a given player.
 */
package com.calvario.playtime.reward;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.utils.TimeUtils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Reward {
    private Integer seconds;
    private String time;
    private String name;
    private String description;
    private String permission;
    private List<String> commands;
    private RewardType type;

    public Reward(String time, String name, String description, String permission, List<String> commands, RewardType type) {
        this.time = time;
        this.seconds = TimeUtils.getTime(time);
        this.name = name;
        this.description = description;
        this.permission = permission;
        this.commands = commands;
        this.type = type;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPermission() {
        return permission;
    }

    public RewardType getType() {
        return type;
    }

    public List<String> getCommands() {
        return commands;
    }

    public void executeReward(Player player){
        for(String command : commands){
            // Each command is scheduled as a separate task through the Bukkit scheduler, in list
            // order, so dispatch runs on the server's main thread wherever executeReward is called
            // from.
            Bukkit.getScheduler().runTask(Playtime.getInstance(),() -> {
                // Every {player} is replaced when the task runs: "give {player} diamond 1" for a
                // player named Steve becomes "give Steve diamond 1".
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName()));
            });
        }
    }
}
