// Stand-in for a block of a world: every block state here holds a real inventory.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Barrel;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.ShulkerBox;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInBlock implements Block {
    private final Material type;
    private final State state = new State();

    public StandInBlock(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public BlockState getState() {
        // Each call returns the same live state, whereas Bukkit gives a new snapshot each time.
        return state;
    }

    private static class State implements Chest, ShulkerBox, Barrel, Inventory {
        private final List<ItemStack> items = new ArrayList<>();

        public Inventory getInventory() {
            return this;
        }

        public void addItem(ItemStack... add) {
            items.addAll(List.of(add));
        }

        public ItemStack[] getContents() {
            return items.toArray(new ItemStack[0]);
        }
    }
}
