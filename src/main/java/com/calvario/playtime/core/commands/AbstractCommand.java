package com.calvario.playtime.core.commands;

import org.bukkit.command.CommandSender;

public abstract class AbstractCommand {
    private final String name;
    private final String permission;
    private final String syntax;

    /**
     * @param name Name, which is also the subcommand typed after the main command.
     * @param permission Permission the sender needs.
     * @param syntax Arguments shown in the usage, such as "view &lt;player&gt;".
     */
    protected AbstractCommand(String name, String permission, String syntax) {
        this.name = name;
        this.permission = permission;
        this.syntax = syntax;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public String getSyntax() {
        return syntax;
    }

    /**
     * Run the command.
     * @param sender Who runs it.
     * @param args Arguments after the command's name.
     * @return False to show the sender the usage.
     */
    public abstract boolean runCommand(CommandSender sender, String... args);
}
