/*
 * Main plugin class that wires everything up on enable, in order: GUI, config files, listeners
 * chosen by config flags, commands, a MySQL or SQLite connection, renaming of older tables, schema
 * migrations, then loading of online players. The managers live in instance fields and are reached
 * through getters or the static instance. reloadConfigs rebuilds the player and reward managers,
 * and it relies on dataManager still being null on its first call so that players are not loaded
 * before storage exists. On disable, each online player's data is written through DataManager
 * before the connection closes.
 */
package com.calvario.playtime;

import com.calvario.playtime.commands.HelpCommand;
import com.calvario.playtime.commands.LeaderboardCommand;
import com.calvario.playtime.commands.PlaytimeCommand;
import com.calvario.playtime.commands.ReloadCommand;
import com.calvario.playtime.commands.ViewCommand;
import com.calvario.playtime.core.ZachCorePlugin;
import com.calvario.playtime.core.commands.CommandManager;
import com.calvario.playtime.core.config.Config;
import com.calvario.playtime.core.storage.DataMigrationManager;
import com.calvario.playtime.core.storage.DatabaseConnector;
import com.calvario.playtime.core.storage.MySQLConnector;
import com.calvario.playtime.core.storage.SQLiteConnector;
import com.calvario.playtime.core.utils.Metrics;
import com.calvario.playtime.data.DataManager;
import com.calvario.playtime.data._1_InitialMigration;
import com.calvario.playtime.data._2_JoinDate;
import com.calvario.playtime.listeners.PlayerChatListeners;
import com.calvario.playtime.listeners.PlayerInteractionListeners;
import com.calvario.playtime.listeners.PlayerJoinListeners;
import com.calvario.playtime.listeners.PlayerMoveListeners;
import com.calvario.playtime.listeners.PlayerQuitListeners;
import com.calvario.playtime.object.Placeholder;
import com.calvario.playtime.player.PlayerManager;
import com.calvario.playtime.reward.RewardManager;
import com.calvario.zachgui.Gui;

import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public final class Playtime extends ZachCorePlugin {

    /**
     * Set first in onEnable because reloadConfigs reads it through getInstance(); it is null
     * before enable and after disable.
     */
    private static Playtime instance;

    private Gui guiManager;

    private DataManager dataManager;
    private DatabaseConnector databaseConnector;
    private CommandManager commandManager;
    private PlayerManager playerManager;
    private RewardManager rewardManager;
    /**
     * Both Config objects are created once, and reloadConfigs loads into these same objects rather
     * than replacing them.
     */
    private final Config mainConfig = new Config();
    private final Config rewardConfig = new Config();

    @Override
    public void onEnable() {

        // Set current instance
        instance = this;

        // Run ZachCore Pre-enabling
        preEnable(this);

        // Register GuiManager
        guiManager = new Gui(this);

        // Load Config files
        reloadConfigs();

        // Register join Listener
        new PlayerJoinListeners(this);

        // Register quit Listener
        new PlayerQuitListeners(this);

        // Register afk move Listener
        if (getMainConfig().getBoolean("Afk.Action.Move")) {
            // The AFK listeners are registered only here, so changing these flags takes effect
            // only on the next enable; reloadConfigs does not register listeners.
            new PlayerMoveListeners(this);
        }

        // Register afk chat Listener
        if (getMainConfig().getBoolean("Afk.Action.Chat")) {
            new PlayerChatListeners(this);
        }

        if (getMainConfig().getBoolean("Afk.Action.Interaction")) {
            new PlayerInteractionListeners(this);
        }

        // Register commands
        commandManager = new CommandManager(this);

        commandManager
                .addCommand(new PlaytimeCommand(this))
                .addSubCommands(
                        new ReloadCommand(this),
                        new HelpCommand(this),
                        new ViewCommand(this),
                        new LeaderboardCommand(this));

        // Register database
        if (getMainConfig().getBoolean("Mysql.Enabled")) {
            databaseConnector = new MySQLConnector(
                    this,
                    getMainConfig().getString("Mysql.Hostname"),
                    getMainConfig().getInt("Mysql.Port"),
                    getMainConfig().getString("Mysql.Database"),
                    getMainConfig().getString("Mysql.Username"),
                    getMainConfig().getString("Mysql.Password"),
                    getMainConfig().getBoolean("Mysql.UseSSL"));
            // If MySQL fails to initialize, storage falls back to SQLite so the plugin still has a
            // database; this message goes to standard output, not getConsoleUtils().
            if (!databaseConnector.isInitialized()) {
                System.out.println("Errors during initialize database. Make sure your credentials is correct.");
                databaseConnector = new SQLiteConnector(this);
            }
        } else {
            databaseConnector = new SQLiteConnector(this);
        }

        // Register new data manager
        dataManager = new DataManager(databaseConnector, this);

        // A one-element array lets the connect callbacks write a result, since a lambda can only
        // capture effectively final locals. It stays null unless a callback runs, and the check
        // below unboxes it.
        final Boolean[] v2_found = {null};

        if (databaseConnector instanceof SQLiteConnector) {
            databaseConnector.connect(connection -> {
                // On SQLite the older layout is detected by a table named Playtime; the MySQL
                // branch looks for Playtime_Reward instead.
                int count = connection.prepareStatement("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='Playtime';").executeQuery().getInt("count(*)");
                v2_found[0] = count != 0;
            });
        } else {
            databaseConnector.connect(connection -> {
                ResultSet resultSet = connection.prepareStatement("SELECT count(*) FROM information_schema.TABLES info WHERE info.TABLE_NAME = 'Playtime_Reward';").executeQuery();
                resultSet.next();
                int count = resultSet.getInt("count(*)");
                v2_found[0] = count != 0;
            });
        }

        // The older tables are renamed and playtime_migrations is seeded with version 1. This must
        // happen before DataMigrationManager runs below, so the migration manager sees the renamed
        // tables and the recorded version.
        if (v2_found[0]) {
            getConsoleUtils().log("&cV2 storage found. Migrations starting now!");

            databaseConnector.connect(connection -> {
                connection.prepareStatement("ALTER TABLE Playtime RENAME TO playtime_player_playtime;").execute();
                connection.prepareStatement("ALTER TABLE Playtime_Reward RENAME TO playtime_player_reward;").execute();

                try (Statement statement = connection.createStatement()) {
                    statement.execute("CREATE TABLE playtime_migrations (migration_version INT NOT NULL);");
                    statement.execute("INSERT INTO playtime_migrations VALUES (1);");
                }
            });

            getConsoleUtils().log("&aMigrations successful!");
        }

        // Migrations run only after dataManager exists and after any rename of older tables; the
        // two migrations are passed in this order.
        DataMigrationManager dataMigrationManager = new DataMigrationManager(databaseConnector, dataManager, new _1_InitialMigration(), new _2_JoinDate());
        dataMigrationManager.runMigrations();

        // Register players settings
        onDataLoad();

        // PlaceholderAPI support
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            // Registered only when PlaceholderAPI is loaded, and the leaderboard is filled once at
            // enable.
            Placeholder placeholder = new Placeholder(this);
            placeholder.register();
            placeholder.updateLeaderboard();
        }

        // Metrics Setup
        int pluginId = 9153;
        new Metrics(this, pluginId);

    }

    @Override
    public void onDisable() {
        // Each online player's data is written before the connection is closed, because the write
        // goes through the connector closed two steps later.
        for (Player player : Bukkit.getOnlinePlayers()) {
            getDataManager().updatePlayerDisable(getPlayerManager().getPlayer(player));
        }

        instance = null;

        databaseConnector.closeConnection();
    }

    /**
     * Adds every online player to the current PlayerManager. It covers players already online when
     * the plugin enables, and it refills the manager after reloadConfigs replaces it.
     */
    @Override
    public void onDataLoad() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            getPlayerManager().addPlayer(player);
        }
    }

    public void reloadConfigs() {
        // Creates the data folder on first run so the default files can be copied into it.
        if (!getDataFolder().exists()) getDataFolder().mkdir();

        File mainConfigFile = new File(getDataFolder(), "config.yml");
        File rewardConfigFile = new File(getDataFolder(), "reward.yml");

        // Default files are copied only when missing, so existing user edits are kept.
        if (!mainConfigFile.exists()) {
            saveResource("config.yml", false);
        }

        if (!rewardConfigFile.exists()) {
            saveResource("reward.yml", false);
        }

        mainConfig.load(mainConfigFile, getResource("config.yml"), "");
        rewardConfig.load(rewardConfigFile, getResource("reward.yml"), "");

        // The locale is read from Bukkit's getConfig() through the static instance, not from
        // mainConfig, so instance must already be set.
        setLocale(getInstance().getConfig().getString("System.Locale"), true);

        // On a reload, online players are removed from the old manager before it is replaced; on
        // the first call playerManager is still null and this is skipped.
        if (this.playerManager != null) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                getPlayerManager().removePlayer(player.getUniqueId());
            }
        }

        this.playerManager = new PlayerManager(this);

        // During the first call from onEnable dataManager is null, so player loading waits until
        // storage and migrations are ready.
        if (dataManager != null) {
            onDataLoad();
        }

        // When rewards are disabled the field is set to null, so callers of getRewardManager must
        // handle null.
        if (mainConfig.getBoolean("Reward.Enabled")) {
            this.rewardManager = new RewardManager(this);
        } else {
            this.rewardManager = null;
        }
    }

    public static Playtime getInstance() {
        return instance;
    }

    public Gui getGuiManager() {
        return guiManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public RewardManager getRewardManager() {
        return rewardManager;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public Config getMainConfig() {
        return mainConfig;
    }

    public Config getRewardConfig() {
        return rewardConfig;
    }
}
