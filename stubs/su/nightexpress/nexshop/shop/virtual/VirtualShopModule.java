// Stand-in for ExcellentShop: the virtual shops, products and prices the caller puts in.
package su.nightexpress.nexshop.shop.virtual;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class VirtualShopModule {
    /**
     * Empty until filled; ExcellentShop loads shops from config.
     */
    private final List<VirtualShop> shops = new ArrayList<>();

    public List<VirtualShop> getShops() {
        return shops;
    }

    public static class VirtualShop {
        private final List<VirtualProduct> products = new ArrayList<>();

        public List<VirtualProduct> getProducts() {
            return products;
        }
    }

    public record VirtualProduct(ItemStack getItem, ProductPricer getPricer) {
    }

    public record ProductPricer(double getPriceBuy, double getPriceSell) {
    }
}
