/*
 * Subcommand that reloads the plugin's configs through the main instance, then confirms with the
 * locale's reload message.
 */
package com.calvario.playtime.commands;

import com.calvario.playtime.Playtime;
import com.calvario.playtime.core.commands.AbstractCommand;

import org.bukkit.command.CommandSender;

public class ReloadCommand extends AbstractCommand {
    private final Playtime instance;

    public ReloadCommand(Playtime instance) {
        super("reload", "playtime.command.reload", "reload");
        this.instance = instance;
    }

    @Override
    public boolean runCommand(CommandSender sender, String... args) {
        // The confirmation is sent only after reloadConfigs returns.
        instance.reloadConfigs();
        sender.sendMessage(instance.getLocale().getMessage("command.reload.message").getMessage());
        return true;
    }
}
