// Stand-in for ExcellentShop's API.
package su.nightexpress.nexshop;

import org.bukkit.Bukkit;

import su.nightexpress.nexshop.shop.virtual.VirtualShopModule;

public final class ShopAPI {

    public static VirtualShopModule getVirtualShop() {
        return ((ExcellentShop) Bukkit.getPluginManager().getPlugin("ExcellentShop")).virtualShop;
    }
}
