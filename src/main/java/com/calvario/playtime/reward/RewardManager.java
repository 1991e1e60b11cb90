/*
 * Builds the reward list once, at construction, from the "reward" section of the reward config,
 * turning each child section into a Reward with its time, name, description, permission, commands
 * and type. Entries without a type are skipped, and callers then read the list through getRewards.
 */
package com.calvario.playtime.reward;

import com.calvario.playtime.Playtime;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

public class RewardManager {
    private Playtime instance;
    private List<Reward> rewards = new ArrayList<>();


    public RewardManager(Playtime instance){
        this.instance = instance;
        loadReward();
    }

    private void loadReward() {
        ConfigurationSection configuration = instance.getRewardConfig().getConfigurationSection("reward");
        // Only direct child keys are walked; each one names a single reward entry.
        for (String string : configuration.getKeys(false)) {
            ConfigurationSection section = configuration.getConfigurationSection(string);
            RewardType type = null;
            if (section.getString("type") != null) {
                // Enum valueOf throws IllegalArgumentException when the uppercased name matches no
                // RewardType constant.
                type = RewardType.valueOf(section.getString("type").toUpperCase());
            }
            if (type == null) {
                continue;
            }
            Reward reward = new Reward(section.getString("time"),section.getString("name"), section.getString("description"), section.getString("permission"), section.getStringList("commands"), type);
            rewards.add(reward);
        }
        if (rewards.size() > 0) System.out.println("Loaded " + rewards.size() + " rewards");
    }

    /**
     * Returns the list held by this manager itself, not a copy.
     */
    public List<Reward> getRewards() {
        return rewards;
    }
}
