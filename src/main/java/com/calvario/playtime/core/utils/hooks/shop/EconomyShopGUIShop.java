/*
 * Adapts the EconomyShopGUI API to the Shop base class. Each method first resolves the ItemStack
 * to a ShopItem through the static hook, and the price methods return -1 when no shop item
 * matches. getSellPrice also returns -1 when a sell limit is active and the player's remaining
 * limit is below the requested amount. sellItem only records the sale against that limit and
 * always returns 0.
 */
package com.calvario.playtime.core.utils.hooks.shop;

import me.gypopo.economyshopgui.api.EconomyShopGUIHook;
import me.gypopo.economyshopgui.objects.ShopItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class EconomyShopGUIShop extends Shop {

    public EconomyShopGUIShop(Plugin plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "EconomyShopGUI";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public double getSellPrice(Player player, ItemStack itemStack, int amount) {
        ShopItem shopItem = EconomyShopGUIHook.getShopItem(itemStack);
        if (shopItem == null) {
            // -1 is the value the price methods use to mean "no price", both here and for a null
            // price below.
            return -1;
        }

        System.out.println(itemStack.getType() + " " + shopItem.getLimitedSellMode() + " " + shopItem.getLimitedStockMode());
        System.out.println(itemStack.getType() + " " + shopItem.getMaxSell() + " " + shopItem.isMaxSell(amount) + " Test! " + shopItem.getItemToGive().isSimilar(itemStack));
        System.out.println(EconomyShopGUIHook.getSellLimit(shopItem, player.getUniqueId()));

        // Any limited sell mode other than 0 makes the player's remaining limit apply: with a
        // limit of 10 and an amount of 16 the result is -1, while an amount of 8 falls through to
        // the price lookup.
        if (shopItem.getLimitedSellMode() != 0 && EconomyShopGUIHook.getSellLimit(shopItem, player.getUniqueId()) < amount) {
            return -1;
        }

        // The hook computes the price from the shop item, the given stack and the player, so the
        // amount argument does not enter this price.
        Double sellPrice = EconomyShopGUIHook.getItemSellPrice(shopItem, itemStack, player);

        if (sellPrice == null) {
            return -1;
        }

        return sellPrice;
    }

    @Override
    public double getBuyPrice(Player player, ItemStack itemStack, int amount) {
        ShopItem shopItem = EconomyShopGUIHook.getShopItem(itemStack);
        if (shopItem == null) {
            return -1;
        }

        Double buyPrice = EconomyShopGUIHook.getItemBuyPrice(shopItem, itemStack, player);

        if (getName().contains("Premium")) {
            if (shopItem != null) {
                EconomyShopGUIHook.buyItem(shopItem, amount);
            }
        }

        if (buyPrice == null) {
            return -1;
        }

        return buyPrice;
    }

    @Override
    public int sellItem(Player player, ItemStack itemStack, int amount) {
        ShopItem shopItem = EconomyShopGUIHook.getShopItem(itemStack);
        // Only items with a nonzero limited sell mode have the sold amount counted against the
        // player's limit; unknown items are ignored.
        if (shopItem != null && shopItem.getLimitedSellMode() != 0) {
            EconomyShopGUIHook.sellItemLimit(shopItem, player.getUniqueId(), amount);
        }
        return 0;
    }

}
