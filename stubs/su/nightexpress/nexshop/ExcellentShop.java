// Stand-in for the ExcellentShop plugin (not served): holds its virtual shop module.
package su.nightexpress.nexshop;

import org.bukkit.plugin.java.JavaPlugin;

import su.nightexpress.nexshop.shop.virtual.VirtualShopModule;

public class ExcellentShop extends JavaPlugin {
    final VirtualShopModule virtualShop = new VirtualShopModule();
}
