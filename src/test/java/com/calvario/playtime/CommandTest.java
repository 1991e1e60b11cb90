/*
 * Drives the /playtime command and its view, leaderboard, help and reload subcommands for a player
 * and for the console, checking the text each sender receives, permission refusals, usage replies
 * and unknown names.
 */
package com.calvario.playtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    @Test
    void runsEachSubcommandForPlayersAndTheConsole() throws Exception {
        // The expected values assume 20 ticks a second: Steve gets 1800 ticks, which is 90 s; Alex
        // gets 600, which is 30 s; Notch gets 400, which is 20 s, before he quits.
        run("join Steve", "tick 1200", "join Alex", "tick 200", "join Notch", "tick 400", "quit Notch");
        assertEquals("[Steve] Your playtime: 0d 0h 1m 30s\n", run("as Steve playtime"));
        assertEquals("The console has no playtime.\n", run("playtime"));
        assertEquals("[Alex] Steve's playtime: 0d 0h 1m 30s\n", run("as Alex playtime view Steve"));
        // Notch has left by now, yet the view still has to find his 20 s.
        assertEquals("Notch's playtime: 0d 0h 0m 20s\n", run("playtime view Notch"));
        assertEquals("[Alex] Playtime leaderboard\n[Alex] 1. Steve - 0d 0h 1m 30s\n[Alex] 2. Alex - 0d 0h 0m 30s\n"
                + "[Alex] 3. Notch - 0d 0h 0m 20s\n", run("as Alex playtime leaderboard"));
        String help = run("as Alex playtime help");
        // Alex's help lists view but hides reload, which he lacks permission for, while the
        // console's help shows reload.
        assertTrue(help.contains("[Alex] /playtime view <player> - A player's playtime") && !help.contains("reload"), help);
        assertTrue(run("playtime help").contains("/playtime reload - Reload"));
        assertTrue(run("playtime reload").endsWith("Playtime reloaded.\n"));
        // A reload must keep the time already counted, so Steve still reads 90 s.
        assertEquals("[Steve] Your playtime: 0d 0h 1m 30s\n", run("as Steve playtime"));
    }

    @Test
    void refusesMissingPermissionUsageAndUnknownNames() throws Exception {
        run("join Steve");
        assertEquals("[Steve] You don't have permission to do that.\n", run("as Steve playtime reload"));
        assertEquals("[Steve] Usage: /playtime view <player>\n", run("as Steve playtime view"));
        assertEquals("[Steve] Player Nobody not found.\n", run("as Steve playtime view Nobody"));
        assertEquals("[Steve] Unknown command. Use /playtime help.\n", run("as Steve playtime nothing"));
        // Once Steve is granted the reload permission, the same command reloads instead of
        // refusing.
        assertTrue(run("perm Steve playtime.command.reload", "as Steve playtime reload").endsWith("[Steve] Playtime reloaded.\n"));
    }
}
