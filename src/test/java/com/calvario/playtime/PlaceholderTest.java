/*
 * Expands the %playtime_…% placeholders for a player and checks split and total times, leaderboard
 * entries, AFK state and join date, and checks which placeholders are left as they were.
 */
package com.calvario.playtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class PlaceholderTest extends ServerTest {

    @Test
    void setsTimesAndTheRefreshedLeaderboard() throws Exception {
        run("join Alex", "tick 100", "quit Alex", "join Steve", "tick 1500");
        // Steve's 1500 ticks are 75 s, which splits into 1m 15s and gives totals of 75 seconds, 1
        // minute, 0 hours and 0 days.
        assertEquals("1m 15s; 75 1 0 0\n", run("papi Steve %playtime_minutes%m %playtime_seconds%s; "
                + "%playtime_seconds_all% %playtime_minutes_all% %playtime_hours_all% %playtime_days_all%"));
        // Alex still leads here, so the leaderboard has not yet counted Steve's 75 s.
        assertEquals("Alex\n", run("papi Steve %playtime_leaderboard_1_name%"));
        assertEquals("Steve 0d 0h 5m 0s, Alex 0d 0h 0m 5s, AFK\n", run("tick 4500", "papi Steve %playtime_leaderboard_1_name% "
                + "%playtime_leaderboard_1_format%, %playtime_leaderboard_2_name% %playtime_leaderboard_2_format%, %playtime_is_afk%"));
    }

    @Test
    void leavesUnknownAndOutOfRangePlaceholders() throws Exception {
        String edges = "%playtime_leaderboard_0_name% %playtime_leaderboard_11_name% %playtime_leaderboard_x_name% "
                + "%playtime_leaderboard_2_name% %playtime_nothing%";
        // Starts the server now, so its startup output is discarded and the next call returns only
        // the expanded line.
        run();
        assertEquals(edges + " Active " + LocalDate.now() + " " + LocalDate.now().getYear() + "\n",
                run("join Steve", "tick 20", "papi Steve " + edges + " %playtime_is_afk% %playtime_join% %playtime_join_yyyy%"));
    }
}
