package com.calvario.playtime.core.utils;

public class TimeUtils {

    /**
     * Read a duration such as 90s, 30m, 2h or 1d.
     * @param time Duration: a number followed by s, m, h or d.
     * @return Seconds.
     */
    public static Integer getTime(String time) {
        int multiplier = switch (time.charAt(time.length() - 1)) {
            case 'd' -> 86400;
            case 'h' -> 3600;
            case 'm' -> 60;
            default -> 1;
        };
        String number = Character.isDigit(time.charAt(time.length() - 1)) ? time : time.substring(0, time.length() - 1);
        return Integer.parseInt(number.trim()) * multiplier;
    }
}
