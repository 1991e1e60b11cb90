// Stand-in for a Minecraft server (none can be had here): loads the plug-in that plugin.yml names,
// enables it in plugins/<name>/ and drives it with console lines until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final Map<UUID, Player> online = new LinkedHashMap<>();
    public final Map<UUID, String> names = new HashMap<>();
    public final Map<UUID, Set<String>> grants = new HashMap<>();
    public final Set<String> defaultPermissions = new HashSet<>();
    /**
     * A fixed version string, where Bukkit reports the running server's version.
     */
    public String bukkitVersion = "1.20.4-R0.1-SNAPSHOT";
    public final ConsoleCommandSender console = new ConsoleCommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    private final File root;
    private final Path userCache;

    public StandInServer(File root) throws IOException {
        this.root = root;
        this.userCache = new File(root, "usercache.txt").toPath();
        Bukkit.server = this;
        if (Files.exists(userCache)) {
            for (String line : Files.readAllLines(userCache)) names.put(UUID.fromString(line.split(" ")[0]), line.split(" ")[1]);
        }
        addPlugin(new PlaceholderAPIPlugin(), "PlaceholderAPI");
    }

    /** Reads plugin.yml from the classpath, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin start() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()
                .forEach(name -> commands.put(name, new PluginCommand(name)));
        ((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of())).forEach((node, permission) -> {
            // Only nodes declared default: true are granted to everyone; Bukkit also honours op
            // and not op defaults, which this server never grants.
            if (Boolean.TRUE.equals(permission.get("default"))) defaultPermissions.add(node);
        });
        String name = (String) description.get("name");
        System.out.println("[" + name + "] Enabling " + name + " v" + description.get("version"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        return addPlugin(plugin, name);
    }

    /** Gives a plugin its data folder and enables it. */
    public <T extends JavaPlugin> T addPlugin(T plugin, String name) {
        plugin.init(name, new File(root, "plugins" + File.separator + name));
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /** Runs one console line; false once the line is "stop". */
    public boolean execute(String line) throws IOException {
        String[] words = line.trim().split(" ", 3);
        String name = words.length > 1 ? words[1] : "";
        UUID uuid = StandInPlayer.offlineUuid(name);
        Player player = online.get(uuid);
        if (player == null && List.of("quit", "move", "chat", "interact", "as", "papi").contains(words[0])) {
            System.out.println(name + " is not online");
            return true;
        }
        switch (words[0]) {
            case "stop" -> {
                return false;
            }
            case "join" -> {
                if (names.put(uuid, name) == null) {
                    Files.writeString(userCache, uuid + " " + name + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                player = new StandInPlayer(name, uuid);
                online.put(uuid, player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(player));
                online.remove(uuid);
            }
            case "move" -> pluginManager.callEvent(new PlayerMoveEvent(player));
            // Fired on the console thread, where Bukkit fires this event off the main thread.
            case "chat" -> pluginManager.callEvent(new AsyncPlayerChatEvent(player));
            case "interact" -> pluginManager.callEvent(new PlayerInteractEvent(player));
            case "perm" -> grants.computeIfAbsent(uuid, key -> new HashSet<>()).add(words[2]);
            case "tick" -> scheduler.tick(Long.parseLong(name));
            case "as" -> dispatch(player, words[2]);
            case "papi" -> System.out.println(PlaceholderAPI.setPlaceholders(player, words[2]));
            default -> dispatch(console, line.trim());
        }
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // Only names listed in plugin.yml are found, with no aliases and no permission check from
        // plugin.yml, both of which Bukkit applies.
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Disables every plugin, the last enabled first. */
    public void stop() {
        List<Plugin> plugins = Arrays.asList(pluginManager.getPlugins());
        for (int i = plugins.size() - 1; i >= 0; i--) {
            pluginManager.disablePlugin(plugins.get(i));
            scheduler.cancelTasks(plugins.get(i));
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!server.execute(line)) break;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }
}
