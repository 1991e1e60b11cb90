/*
 * Prices items through the Essentials worth table: the constructor looks up the Essentials plugin
 * once and caches it with its Worth, and both price methods scale the per-item worth by the
 * requested amount.
 */
package com.calvario.playtime.core.utils.hooks.shop;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.Worth;

import java.math.BigDecimal;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class EssentialsShop extends Shop {
    Essentials essentials;
    Worth worth;

    public EssentialsShop(Plugin plugin) {
        super(plugin);

        Plugin essentialsPlugin = Bukkit.getPluginManager().getPlugin("Essentials");
        // When Essentials is not installed, both fields stay null.
        if (essentialsPlugin != null) {
            essentials = (Essentials) essentialsPlugin;
            worth = essentials.getWorth();
        }
    }

    @Override
    public String getName() {
        return "Essentials";
    }

    @Override
    public boolean isEnabled() {
        return essentials != null || worth != null;
    }

    @Override
    public double getSellPrice(Player player, ItemStack itemStack, int amount) {
        BigDecimal price = worth.getPrice(essentials, itemStack);
        // A missing worth entry yields -1 instead of a price; otherwise the unit price is
        // multiplied, so 2.5 per item for 4 items gives 10.0.
        return price == null ? -1 : price.doubleValue() * amount;
    }

    @Override
    public double getBuyPrice(Player player, ItemStack itemStack, int amount) {
        BigDecimal price = worth.getPrice(essentials, itemStack);
        // Buying uses the same worth value as selling.
        return price == null ? -1 : price.doubleValue() * amount;
    }

}
