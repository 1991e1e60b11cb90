// Stand-in for the Bukkit API: colour codes.
package org.bukkit;

public enum ChatColor {
    /**
     * Only RESET exists here, whereas Bukkit's ChatColor defines every colour and format.
     */
    RESET;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", "");
    }
}
