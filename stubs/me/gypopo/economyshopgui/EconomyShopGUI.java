// Stand-in for the EconomyShopGUI plugin (not served): the shop items the caller puts in.
package me.gypopo.economyshopgui;

import java.util.HashMap;
import java.util.Map;

import me.gypopo.economyshopgui.objects.ShopItem;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class EconomyShopGUI extends JavaPlugin {
    public final Map<Material, ShopItem> shopItems = new HashMap<>();
}
