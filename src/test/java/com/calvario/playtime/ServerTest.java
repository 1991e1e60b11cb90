package com.calvario.playtime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Objects;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plug-in on the stand-in server in a temporary folder and captures what it prints. */
abstract class ServerTest {
    @TempDir
    File dir;
    StandInServer server;
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void capture() {
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void release() {
        System.setOut(console);
        // Replays the captured output to the real console after each test.
        System.out.print(out);
    }

    /** Writes a file of the plug-in's data folder: the jar's version with each (from, to) pair replaced. */
    void write(String name, String... replacements) throws Exception {
        String text = new String(Objects.requireNonNull(getClass().getResourceAsStream("/" + name)).readAllBytes());
        // Arguments come in (from, to) pairs, applied in order to every occurrence; an odd count
        // throws.
        for (int i = 0; i < replacements.length; i += 2) text = text.replace(replacements[i], replacements[i + 1]);
        File file = new File(dir, "plugins/Playtime/" + name);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /** Starts a server, runs the lines and returns what they printed; "stop" stops it. */
    String run(String... lines) throws Exception {
        out.reset();
        // The server starts lazily, so run() with no lines only starts it.
        if (server == null) {
            server = new StandInServer(dir);
            server.start();
        }
        for (String line : lines) {
            // False means the server stopped; the next run starts a new one on the same folder, so
            // "stop" must be the last line.
            if (!server.execute(line)) {
                server.stop();
                server = null;
            }
        }
        return out.toString();
    }

    /** The stored playtime of a player, -1 when there is no row. */
    long stored(String name) throws Exception {
        // Opens its own connection, reading the file as saved on disk.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(dir, "plugins/Playtime/playtime.db"))) {
            ResultSet result = connection.createStatement().executeQuery("SELECT time FROM playtime_player_playtime WHERE uuid = '"
                    + StandInPlayer.offlineUuid(name) + "'");
            return result.next() ? result.getLong(1) : -1;
        }
    }
}
