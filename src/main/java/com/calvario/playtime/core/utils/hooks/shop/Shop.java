/*
 * Base for shop price hooks, keeping the owning plugin for subclasses, which supply sell and buy
 * prices per player, item and amount.
 */
package com.calvario.playtime.core.utils.hooks.shop;

import com.calvario.playtime.core.utils.hooks.Hook;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public abstract class Shop implements Hook {
    protected final Plugin plugin;

    protected Shop(Plugin plugin) {
        this.plugin = plugin;
    }

    public abstract double getSellPrice(Player player, ItemStack itemStack, int amount);
    public abstract double getBuyPrice(Player player, ItemStack itemStack, int amount);
    /**
     * By default the whole requested amount is reported as sold, with nothing else changed.
     */
    public int sellItem(Player player, ItemStack itemStack, int amount) {
        return amount;
    }

}
