// Stand-in for EconomyShopGUI's API: prices and sell limits of the items put in the EconomyShopGUI plugin.
package me.gypopo.economyshopgui.api;

import java.util.UUID;

import me.gypopo.economyshopgui.EconomyShopGUI;
import me.gypopo.economyshopgui.objects.ShopItem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class EconomyShopGUIHook {

    public static ShopItem getShopItem(ItemStack itemStack) {
        return ((EconomyShopGUI) Bukkit.getPluginManager().getPlugin("EconomyShopGUI")).shopItems.get(itemStack.getType());
    }

    public static int getSellLimit(ShopItem shopItem, UUID player) {
        return shopItem.getMaxSell() - shopItem.sold.getOrDefault(player, 0);
    }

    public static void sellItemLimit(ShopItem shopItem, UUID player, int amount) {
        shopItem.sold.merge(player, amount, Integer::sum);
    }

    public static void buyItem(ShopItem shopItem, int amount) {
        shopItem.bought += amount;
    }

    /**
     * This stub ignores the player and any price modifier, returning sellPrice times the stack
     * amount.
     */
    public static Double getItemSellPrice(ShopItem shopItem, ItemStack itemStack, Player player) {
        return shopItem.sellPrice * itemStack.getAmount();
    }

    public static Double getItemBuyPrice(ShopItem shopItem, ItemStack itemStack, Player player) {
        return shopItem.buyPrice * itemStack.getAmount();
    }
}
