/*
 * Checks price lookups through the shop hooks. Three shop plugins are installed and a throwaway
 * plugin named Caller picks one through its worth.yml, then sell and buy prices for three diamonds
 * are checked. The second test covers having no shop, reaching a sale limit, and which blocks
 * count as storage.
 */
package com.calvario.playtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calvario.playtime.core.utils.StorageUtils;
import com.calvario.playtime.core.utils.hooks.ShopManager;
import com.earth2me.essentials.Essentials;

import java.io.File;
import java.nio.file.Files;

import me.gypopo.economyshopgui.EconomyShopGUI;
import me.gypopo.economyshopgui.objects.ShopItem;

import org.bukkit.Material;
import org.bukkit.block.Barrel;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInBlock;
import standin.StandInPlayer;
import standin.StandInServer;
import su.nightexpress.nexshop.ExcellentShop;
import su.nightexpress.nexshop.ShopAPI;
import su.nightexpress.nexshop.shop.virtual.VirtualShopModule;

class ShopTest {
    @TempDir
    File dir;
    private final Player steve = new StandInPlayer("Steve", StandInPlayer.offlineUuid("Steve"));
    private final ItemStack diamonds = new ItemStack(Material.DIAMOND, 3);

    /**
     * Writes "Hook: <name>" into Caller's worth.yml, or no file when hook is null, then registers
     * a new empty plugin under that name for ShopManager.load.
     */
    private JavaPlugin caller(StandInServer server, String hook) throws Exception {
        new File(dir, "plugins/Caller").mkdirs();
        if (hook != null) Files.writeString(new File(dir, "plugins/Caller/worth.yml").toPath(), "Hook: " + hook);
        return server.addPlugin(new JavaPlugin() { }, "Caller");
    }

    @Test
    void pricesAStorageBlockThroughThePreferredHook() throws Exception {
        StandInServer server = new StandInServer(dir);
        // Prices diamonds at 100 to buy and 40 to sell, so three diamonds sell for 120 and buy for
        // 300.
        server.addPlugin(new EconomyShopGUI(), "EconomyShopGUI").shopItems.put(Material.DIAMOND, new ShopItem(diamonds, 100, 40, 0));
        Essentials essentials = server.addPlugin(new Essentials(), "Essentials");
        // At a worth of 30 each, three diamonds cost 90 both ways.
        essentials.getWorth().setPrice(essentials, diamonds, 30);
        server.addPlugin(new ExcellentShop(), "ExcellentShop");
        VirtualShopModule.VirtualShop shop = new VirtualShopModule.VirtualShop();
        // Buying at 90 and selling at 20 gives 270 and 60 for three diamonds.
        shop.getProducts().add(new VirtualShopModule.VirtualProduct(diamonds, new VirtualShopModule.ProductPricer(90, 20)));
        ShopAPI.getVirtualShop().getShops().add(shop);
        Block barrel = new StandInBlock(Material.BARREL);
        ((Barrel) barrel.getState()).getInventory().addItem(diamonds);
        // Prices the diamonds read back from the barrel's first slot, not the stack built here.
        ItemStack item = StorageUtils.getStorageContents(barrel).getContents()[0];
        for (String[] hook : new String[][]{{"EconomyShopGUI", "120", "300"}, {"Essentials", "90", "90"}, {"ExcellentShop", "60", "270"}}) {
            // Each pass registers another Caller with a different preferred hook, and load has to
            // switch to it.
            ShopManager.load(caller(server, hook[0]));
            assertEquals(hook[0], ShopManager.getName());
            assertEquals(Double.parseDouble(hook[1]), ShopManager.getSellPrice(steve, item, 3));
            assertEquals(Double.parseDouble(hook[2]), ShopManager.getBuyPrice(steve, item, 3));
        }
    }

    @Test
    void answersWithoutHookLimitOrStorage() throws Exception {
        StandInServer server = new StandInServer(dir);
        ShopManager.load(caller(server, null));
        assertEquals(-1, ShopManager.getSellPrice(steve, diamonds, 3));
        // Essentials is preferred but not installed, so the price comes from EconomyShopGUI; with
        // 5 as the last argument, the price becomes -1 once three diamonds are sold.
        server.addPlugin(new EconomyShopGUI(), "EconomyShopGUI").shopItems.put(Material.DIAMOND, new ShopItem(diamonds, 100, 40, 5));
        ShopManager.load(caller(server, "Essentials"));
        assertEquals(120, ShopManager.getSellPrice(steve, diamonds, 3));
        ShopManager.sellItem(steve, diamonds, 3);
        // Stone has no shop item, and this sale is expected to finish without an error.
        ShopManager.sellItem(steve, new ItemStack(Material.STONE, 1), 1);
        assertEquals(-1, ShopManager.getSellPrice(steve, diamonds, 3));
        // A shulker box counts as storage, and a furnace does not.
        assertNotNull(StorageUtils.getStorageContents(new StandInBlock(Material.SHULKER_BOX)));
        assertNull(StorageUtils.getStorageContents(new StandInBlock(Material.FURNACE)));
    }
}
