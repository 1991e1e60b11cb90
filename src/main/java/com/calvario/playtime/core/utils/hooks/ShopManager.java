package com.calvario.playtime.core.utils.hooks;

import com.calvario.playtime.core.utils.hooks.shop.Shop;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 *
 * The ShopManager class provides methods for managing the current EconomyShop. It serves as a central point of access to manage the hook to the EconomyShop implementation.
 *
 * This class provides a simple API for external plugins to interact with the ShopManager and other methods to access and modify EconomyShop settings and behavior.<br>
 * <br>
 * ShopManager class may be accessed and used by external plugins and modules. To use the methods provided by this class, you would need to import the class in your plugin/module class and then use the methods provided by the ShopManager class to perform actions such as registering the EconomyShop, getting the sell price of a player's item, etc.<br>
 */

public class ShopManager {

    private static final HookManager<Shop> manager = new HookManager<>(Shop.class);

    private Plugin plugin;
    private static File worthFile;
    public static YamlConfiguration worthConfig;
    private static String hookName;

    public static void load(Plugin plugin) {

        // Generate plugin data folder
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }

        loadWorthFile(plugin);
        manager.load(plugin);

        hookName = worthConfig.getString("Hook");

        if (hookName != null) {
            if (hookName.equalsIgnoreCase("Custom")) {
                hookName = "Vault";
            }

            if (hookName.equals("EconomyShopGUI") && Bukkit.getPluginManager().isPluginEnabled("EconomyShopGUI-Premium")) {
                hookName += "-Premium";
            }

            manager.setPreferredHook(hookName);
        }

        Bukkit.getConsoleSender().sendMessage("Hooked " + manager.getName() + " as item price. (Config: " + worthConfig.getString("Hook") + ", Hook name: " + hookName + ")");
    }

    /**
     * Retrieves the HookManager for the EconomyShop instances.
     *
     * This method can be used to obtain the hook manager for all EconomyShop instances that the plugin or module is registered with.
     *
     * @return The HookManager for the EconomyShop instances.
     */
    public static HookManager getManager() {
        return manager;
    }

    /**
     * Retrieves the current registered EconomyShop hook.
     *
     * This method can be used to obtain the currently registered EconomyShop hook.
     *
     * @return The current registered EconomyShop hook.
     */
    public static Shop getShop() {
        return manager.getCurrentHook();
    }

    /**
     * Checks if the EconomyShop hook is enabled.
     *
     * This method can be used to check if the EconomyShop hook is currently enabled.
     *
     * @return True if the EconomyShop hook is enabled, false otherwise.
     */
    public static boolean isEnabled() {
        return manager.isEnabled();
    }

    /**
     * Retrieves the name of the EconomyShop hook.
     *
     * This method can be used to retrieve the name of the EconomyShop hook.
     *
     * @return The name of the EconomyShop hook.
     */
    public static String getName() {
        return manager.getName();
    }

    public static String getHookName() {
        return hookName;
    }

    /**
     * Retrieves the sell price of an item for a player from the EconomyShop hook.
     *
     * This method can be used to retrieve the sell price of an item for a player from the EconomyShop hook. The sell price is determined based on the player, item, and quantity specified as arguments.
     *
     * @param player The player for whom to retrieve the sell price.
     * @param itemStack The ItemStack to retrieve the sell price for.
     * @param amount The quantity of the item to retrieve the sell price for.
     * @return The sell price of the item for the player, or -1 if the hook is disabled.
     */
    public static double getSellPrice(Player player, ItemStack itemStack, int amount) {
        if (!manager.isEnabled()) {
            return -1;
        } else {
            return manager.getCurrentHook().getSellPrice(player, itemStack, amount);
        }
    }

    /**
     * Retrieves the buy price of an item for a player from the EconomyShop hook.
     *
     * This method can be used to retrieve the buy price of an item for a player from the EconomyShop hook. The buy price is determined based on the player, item, and quantity specified as arguments.
     *
     * @param player The player for whom to retrieve the buy price.
     * @param itemStack The ItemStack to retrieve the buy price for.
     * @param amount The quantity of the item to retrieve the buy price for.
     * @return The buy price of the item for the player, or -1 if the hook is disabled.
     */
    public static double getBuyPrice(Player player, ItemStack itemStack, int amount) {
        if (!manager.isEnabled()) {
            return -1;
        } else {
            return manager.getCurrentHook().getBuyPrice(player, itemStack, amount);
        }
    }

    /**
     * Sell an item for a player from the EconomyShop hook.
     *
     * @param player The player who wants to sell the item.
     * @param itemStack The item stack to be sold.
     * @param amount The amount of the item to be sold.
     * @return The hook's result, or -1 if the hook is disabled.
     */
    public static int sellItem(Player player, ItemStack itemStack, int amount) {
        if (!manager.isEnabled()) {
            return -1;
        } else {
            return manager.getCurrentHook().sellItem(player, itemStack, amount);
        }
    }

    private static void loadWorthFile(Plugin plugin) {
        worthFile = new File(plugin.getDataFolder() + File.separator + "worth.yml");

        if (!worthFile.exists()) {
            plugin.saveResource("worth.yml", false);
            worthFile = new File(plugin.getDataFolder() + File.separator + "worth.yml");
        }

        worthConfig = YamlConfiguration.loadConfiguration(worthFile);
    }

}
