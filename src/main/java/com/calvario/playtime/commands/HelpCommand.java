/*
 * Subcommand that sends a locale header, then one line for each registered subcommand the sender
 * has permission for. Each line's usage is /playtime plus that command's syntax, and its
 * description comes from the locale key command.<name>.description.
 */
package com.calvario.playtime.commands;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.commands.AbstractCommand;

import org.bukkit.command.CommandSender;

public class HelpCommand extends AbstractCommand {
    private final Playtime instance;

    public HelpCommand(Playtime instance) {
        super("help", "playtime.command.help", "help");
        this.instance = instance;
    }

    @Override
    public boolean runCommand(CommandSender sender, String... args) {
        sender.sendMessage(instance.getLocale().getMessage("command.help.header").getMessage());
        for (AbstractCommand command : instance.getCommandManager().getSubCommands()) {
            // Commands the sender can't run are left out of the list rather than shown.
            if (sender.hasPermission(command.getPermission())) {
                sender.sendMessage(instance.getLocale().getMessage("command.help.entry")
                        .processPlaceholder("usage", "/playtime " + command.getSyntax())
                        .processPlaceholder("description", instance.getLocale().getMessage("command." + command.getName() + ".description").getMessage())
                        .getMessage());
            }
        }
        return true;
    }
}
