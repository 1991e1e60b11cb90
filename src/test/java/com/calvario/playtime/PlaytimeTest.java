/*
 * Checks the running plugin: time counted from ticks, saved on quit and on stop, and kept across
 * restarts. It also checks that exempt players gain nothing, counting pauses while AFK, and
 * playtime splits into days, hours, minutes and seconds.
 */
package com.calvario.playtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvario.playtime.api.events.PlayerAFKEvent;
import com.calvario.playtime.player.OPlayer;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

class PlaytimeTest extends ServerTest {

    @Test
    void startsCountsAndSavesOnStop() throws Exception {
        String out = run("join Steve", "tick 100", "as Steve playtime");
        assertTrue(out.contains("[Steve] Your playtime: 0d 0h 0m 5s"), out);
        for (String file : List.of("config.yml", "reward.yml", "locales/en_US.yml")) {
            assertTrue(new File(dir, "plugins/Playtime/" + file).exists(), file);
        }
        // Before the stop the row holds 0; the 5 counted seconds reach the database only when the
        // server stops.
        assertEquals(0, stored("Steve"));
        run("stop");
        assertEquals(5, stored("Steve"));
    }

    @Test
    void keepsTotalsAcrossQuitRejoinAndRestart() throws Exception {
        // Idle has playtime.exempt.gain and stays at 0. Alex quits after 200 ticks with 10 s
        // stored, and Steve reaches 15 s and then 20 s after the next 100 ticks.
        run("perm Idle playtime.exempt.gain", "join Steve", "join Alex", "join Idle", "tick 200", "quit Alex", "tick 100");
        assertEquals(10, stored("Alex"));
        run("join Alex", "tick 100", "stop");
        assertEquals(20, stored("Steve"));
        assertEquals(15, stored("Alex"));
        assertEquals(0, stored("Idle"));
        run("join Alex", "tick 40", "quit Alex", "stop");
        // After a restart, Alex's 15 s plus 40 ticks, which is 2 s, give 17.
        assertEquals(17, stored("Alex"));
    }

    @Test
    void stopsCountingWhenAfkUntilAnEnabledActivity() throws Exception {
        // Marks a player AFK after 3 idle seconds instead of 300, and stops chat from counting as
        // activity.
        write("config.yml", "Seconds: 300", "Seconds: 3", "Chat: true", "Chat: false");
        run("join Steve");
        AtomicInteger afkEvents = new AtomicInteger();
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onAfk(PlayerAFKEvent event) {
                afkEvents.incrementAndGet();
            }
        }, Playtime.getInstance());
        run("tick 200", "chat Steve hello", "tick 20");
        OPlayer steve = Playtime.getInstance().getPlayerManager().getPlayerByUUID(server.online.keySet().iterator().next());
        // Only 4 of the 11 seconds count, because the chat did not clear the idle time, so Steve
        // went AFK exactly once.
        assertEquals(4, steve.getSessionTime());
        assertTrue(steve.isAfk());
        assertEquals(1, afkEvents.get());
        run("move Steve", "tick 40");
        // A move resumes counting, so 40 ticks add 2 s; afterwards an interaction does the same,
        // with 60 ticks adding 3 s.
        assertEquals(6, steve.getSessionTime());
        run("interact Steve", "tick 60");
        assertEquals(9, steve.getSessionTime());
    }

    @Test
    void splitsPlaytimeIntoWholeUnits() throws Exception {
        run();
        assertEquals(Map.of("days", 0, "hours", 0, "minutes", 1, "seconds", 1), new OPlayer(UUID.randomUUID(), 61).getFormattedPlaytime());
        // 86399 s is 23·3600 + 59·60 + 59, one second short of a day.
        assertEquals(Map.of("days", 0, "hours", 23, "minutes", 59, "seconds", 59), new OPlayer(UUID.randomUUID(), 86399).getFormattedPlaytime());
    }
}
