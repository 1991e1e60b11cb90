package com.calvario.playtime.core.utils.hooks;

public interface Hook {

    /**
     * @return Name of the plugin this hook works with.
     */
    String getName();

    boolean isEnabled();
}
