/*
 * Tells whether text parses as an int; 42 passes, while 4.2 and overflowing values fail.
 */
package com.calvario.playtime.core.utils;

public class NumberUtils {

    public static boolean isInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
