/*
 * Returns the inventory behind a chest, trapped chest, shulker box or barrel block, or null for
 * any other block, with the shulker and barrel branches gated on the running server version.
 */
package com.calvario.playtime.core.utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Barrel;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.ShulkerBox;
import org.bukkit.inventory.Inventory;

public class StorageUtils {

    /**
     * Callers must null-check the result: it stays null for non-container blocks and for barrels
     * on servers older than 1.15.
     */
    public static Inventory getStorageContents(Block block) {
        Inventory inventory = null;

        if (block.getType() == Material.CHEST || block.getType() == Material.TRAPPED_CHEST) {
            Chest chest = (Chest) block.getState();
            inventory = chest.getInventory();
        } else if (ServerVersion.isServerVersionAtLeast(ServerVersion.V1_12) && getShulkerBox().contains(block.getType())) {
            ShulkerBox shulkerBox = (ShulkerBox) block.getState();
            inventory = shulkerBox.getInventory();
        } else if (ServerVersion.isServerVersionAtLeast(ServerVersion.V1_15)) {
            // On 1.15+ a block that is not a barrel falls through here, leaving inventory null.
            if (block.getType() == Material.BARREL) {
                Barrel barrel = (Barrel) block.getState();
                inventory = barrel.getInventory();
            }
        }

        return inventory;
    }

    /**
     * Builds a new fixed-size list on each call, which getStorageContents uses for a membership
     * test.
     */
    public static List<Material> getShulkerBox(){
        return Arrays.asList(
                Material.SHULKER_BOX,
                Material.WHITE_SHULKER_BOX,
                Material.ORANGE_SHULKER_BOX,
                Material.MAGENTA_SHULKER_BOX,
                Material.LIGHT_BLUE_SHULKER_BOX,
                Material.YELLOW_SHULKER_BOX,
                Material.LIME_SHULKER_BOX,
                Material.PINK_SHULKER_BOX,
                Material.GRAY_SHULKER_BOX,
                Material.LIGHT_GRAY_SHULKER_BOX,
                Material.CYAN_SHULKER_BOX,
                Material.PURPLE_SHULKER_BOX,
                Material.BLUE_SHULKER_BOX,
                Material.BROWN_SHULKER_BOX,
                Material.GREEN_SHULKER_BOX,
                Material.CYAN_SHULKER_BOX,
                Material.RED_SHULKER_BOX,
                Material.BLACK_SHULKER_BOX);
    }

}
