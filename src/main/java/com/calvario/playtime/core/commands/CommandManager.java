/*
 * Routes the plugin's command: with no arguments it runs the main command, otherwise the first
 * argument picks a subcommand by name. addCommand must be called first, because it sets the main
 * command and binds this executor. addSubCommands fills a map kept in insertion order, which the
 * help command lists.
 */
package com.calvario.playtime.core.commands;

import com.calvario.playtime.core.ZachCorePlugin;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
    private final ZachCorePlugin plugin;
    private final Map<String, AbstractCommand> subCommands = new LinkedHashMap<>();
    private AbstractCommand mainCommand;

    public CommandManager(ZachCorePlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Register the main command, declared in plugin.yml under the same name.
     */
    public CommandManager addCommand(AbstractCommand command) {
        mainCommand = command;
        plugin.getCommand(command.getName()).setExecutor(this);
        return this;
    }

    public CommandManager addSubCommands(AbstractCommand... commands) {
        for (AbstractCommand command : commands) {
            subCommands.put(command.getName(), command);
        }
        return this;
    }

    public Collection<AbstractCommand> getSubCommands() {
        return subCommands.values();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The typed name is lowercased before lookup, so /playtime VIEW finds the view subcommand.
        AbstractCommand target = args.length == 0 ? mainCommand : subCommands.get(args[0].toLowerCase());
        if (target == null) {
            sender.sendMessage(plugin.getLocale().getMessage("command.unknown").getMessage());
        } else if (!sender.hasPermission(target.getPermission())) {
            sender.sendMessage(plugin.getLocale().getMessage("command.no-permission").getMessage());
        } else if (!target.runCommand(sender, args.length == 0 ? args : Arrays.copyOfRange(args, 1, args.length))) {
            sender.sendMessage(plugin.getLocale().getMessage("command.usage")
                    .processPlaceholder("usage", "/" + mainCommand.getName() + " " + target.getSyntax()).getMessage());
        }
        // Always returns true, so Bukkit never prints the plugin.yml usage; every reply comes from
        // the locale.
        return true;
    }
}
