package com.calvario.playtime.core.utils.hooks;

import com.calvario.playtime.core.utils.hooks.shop.EconomyShopGUIShop;
import com.calvario.playtime.core.utils.hooks.shop.EssentialsShop;
import com.calvario.playtime.core.utils.hooks.shop.QuantumShopShop;
import com.calvario.playtime.core.utils.hooks.shop.Shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class HookManager<T extends Hook> {

    private static final Map<Class<?>, List<Class<?>>> KNOWN_HOOKS = Map.of(
            Shop.class, List.of(EconomyShopGUIShop.class, EssentialsShop.class, QuantumShopShop.class));

    private final Class<T> type;
    private final List<T> hooks = new ArrayList<>();
    private T currentHook;

    public HookManager(Class<T> type) {
        this.type = type;
    }

    /**
     * Create the known hooks of this type and keep those whose plugin is enabled; the first one becomes current.
     * @param plugin Plugin using the hooks.
     */
    public void load(Plugin plugin) {
        hooks.clear();
        for (Class<?> hookClass : KNOWN_HOOKS.getOrDefault(type, List.of())) {
            try {
                T hook = type.cast(hookClass.getConstructor(Plugin.class).newInstance(plugin));
                if (Bukkit.getPluginManager().isPluginEnabled(hook.getName()) && hook.isEnabled()) {
                    hooks.add(hook);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // The hooked plugin's classes are missing: skip this hook
            }
        }
        currentHook = hooks.isEmpty() ? null : hooks.get(0);
    }

    /**
     * Make the loaded hook with this name the current one.
     * @param name Hook name.
     */
    public void setPreferredHook(String name) {
        hooks.stream().filter(hook -> hook.getName().equalsIgnoreCase(name)).findFirst().ifPresent(hook -> currentHook = hook);
    }

    public T getCurrentHook() {
        return currentHook;
    }

    public boolean isEnabled() {
        return currentHook != null;
    }

    public String getName() {
        return currentHook == null ? "None" : currentHook.getName();
    }
}
