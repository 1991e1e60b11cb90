/*
 * Prices items against ExcellentShop's virtual shops by scanning every product of every shop and
 * matching on material name alone, so other item data such as meta is not compared. The unit price
 * of the last matching product in iteration order is multiplied by the amount, and -1 means that
 * no product matched.
 */
package com.calvario.playtime.core.utils.hooks.shop;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import su.nightexpress.nexshop.ShopAPI;

public class QuantumShopShop extends Shop {

    public QuantumShopShop(Plugin plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "ExcellentShop";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public double getSellPrice(Player player, ItemStack itemStack, int amount) {
        // A one-element array lets the lambda store the result, because a captured local variable
        // must be effectively final.
        final double[] amounts = {-1};

        ShopAPI.getVirtualShop().getShops().forEach(shopGUI -> {
            shopGUI.getProducts().forEach(product -> {
                if (product.getItem().getType().name().equals(itemStack.getType().name())) {
                    // For example, a sell price of 2.5 with an amount of 64 stores 160.0; a later
                    // matching product overwrites it.
                    amounts[0] = product.getPricer().getPriceSell() * amount;
                }
            });
        });

        return amounts[0];
    }

    @Override
    public double getBuyPrice(Player player, ItemStack itemStack, int amount) {
        final double[] amounts = {-1};

        ShopAPI.getVirtualShop().getShops().forEach(shopGUI -> {
            shopGUI.getProducts().forEach(product -> {
                if (product.getItem().getType().name().equals(itemStack.getType().name())) {
                    amounts[0] = product.getPricer().getPriceBuy() * amount;
                }
            });
        });

        return amounts[0];
    }

}
