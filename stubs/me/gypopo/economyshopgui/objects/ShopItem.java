// Stand-in for EconomyShopGUI: a shop item with prices and a sell limit per player (0: none).
package me.gypopo.economyshopgui.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;

public class ShopItem {
    public final double buyPrice;
    public final double sellPrice;
    public final Map<UUID, Integer> sold = new HashMap<>();
    public int bought;
    private final ItemStack itemToGive;
    private final int maxSell;

    public ShopItem(ItemStack itemToGive, double buyPrice, double sellPrice, int maxSell) {
        this.itemToGive = itemToGive;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
        this.maxSell = maxSell;
    }

    public int getLimitedSellMode() {
        return maxSell > 0 ? 1 : 0;
    }

    /**
     * Fixed at 0 here, so no item has limited stock, while the plugin reads the mode from the
     * item's configuration.
     */
    public int getLimitedStockMode() {
        return 0;
    }

    public int getMaxSell() {
        return maxSell;
    }

    public boolean isMaxSell(int amount) {
        return maxSell > 0 && amount >= maxSell;
    }

    public ItemStack getItemToGive() {
        return itemToGive;
    }
}
