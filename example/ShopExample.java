// Example: a caller plugin prices a chest's contents through the core's shop hooks, on the stand-in server.
package example;

import com.calvario.playtime.core.utils.StorageUtils;
import com.calvario.playtime.core.utils.hooks.ShopManager;
import com.earth2me.essentials.Essentials;

import java.io.File;

import me.gypopo.economyshopgui.EconomyShopGUI;
import me.gypopo.economyshopgui.objects.ShopItem;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandInBlock;
import standin.StandInPlayer;
import standin.StandInServer;

public class ShopExample {

    public static void main(String[] args) throws Exception {
        // Builds a server rooted at the working directory; plugins added to it are the ones the
        // shop hooks can later find enabled.
        StandInServer server = new StandInServer(new File("."));
        EconomyShopGUI shop = server.addPlugin(new EconomyShopGUI(), "EconomyShopGUI");
        // Registers shop entries for diamond and gold ingot; the three numbers after each item are
        // passed to ShopItem as shown.
        shop.shopItems.put(Material.DIAMOND, new ShopItem(new ItemStack(Material.DIAMOND, 1), 120, 50, 0));
        shop.shopItems.put(Material.GOLD_INGOT, new ShopItem(new ItemStack(Material.GOLD_INGOT, 1), 20, 8, 0));
        Essentials essentials = server.addPlugin(new Essentials(), "Essentials");
        // Essentials also gets a diamond worth, so two shop plugins price diamonds and the hook in
        // use decides which price is given.
        essentials.getWorth().setPrice(essentials, new ItemStack(Material.DIAMOND, 1), 45);
        // ShopManager is loaded only after both shop plugins have been added to the server.
        ShopManager.load(server.addPlugin(new JavaPlugin() { }, "ShopExample"));

        Block chest = new StandInBlock(Material.CHEST);
        ((Chest) chest.getState()).getInventory().addItem(new ItemStack(Material.DIAMOND, 3), new ItemStack(Material.GOLD_INGOT, 10));
        Player player = new StandInPlayer("Steve", StandInPlayer.offlineUuid("Steve"));
        double total = 0;
        for (ItemStack item : StorageUtils.getStorageContents(chest).getContents()) {
            // Each stack is priced for its full amount, and the prices are summed into total.
            double price = ShopManager.getSellPrice(player, item, item.getAmount());
            System.out.println(item.getAmount() + " x " + item.getType() + " sells for " + price);
            total += price;
        }
        // getName reports which shop hook gave the prices.
        System.out.println("The chest sells for " + total + " with " + ShopManager.getName());
    }
}
