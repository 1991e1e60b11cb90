// Stand-in for Essentials' Worth: a price per material, set by the caller.
package com.earth2me.essentials;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Worth {
    private final Map<Material, BigDecimal> prices = new HashMap<>();

    public BigDecimal getPrice(Essentials ess, ItemStack itemStack) {
        return prices.get(itemStack.getType());
    }

    public void setPrice(Essentials ess, ItemStack itemStack, double price) {
        prices.put(itemStack.getType(), BigDecimal.valueOf(price));
    }
}
