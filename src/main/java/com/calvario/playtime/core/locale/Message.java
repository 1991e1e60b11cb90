package com.calvario.playtime.core.locale;

import org.bukkit.ChatColor;

public class Message {
    private String message;

    public Message(String message) {
        this.message = message;
    }

    /**
     * Replace a %placeholder% in the message.
     * @param placeholder Placeholder name, without the % signs.
     * @param replacement Value put in its place.
     * @return This message.
     */
    public Message processPlaceholder(String placeholder, Object replacement) {
        message = message.replace("%" + placeholder + "%", String.valueOf(replacement));
        return this;
    }

    /**
     * @return The message with its &amp; colour codes translated.
     */
    public String getMessage() {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
