/*
 * Runs rewards from an edited reward.yml and counts the server's "Unknown command" lines, one for
 * each time a reward's command fires.
 */
package com.calvario.playtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RewardTest extends ServerTest {

    private static long count(String out, String line) {
        return out.lines().filter(line::equals).count();
    }

    private void rewards(String permission) throws Exception {
        // Adds a reward with no type, shortens the times to 5 s and 7 s, swaps the commands for
        // the unknown repeat and once commands, and gives the First day reward the permission
        // passed in.
        write("reward.yml", "reward:\n", "reward:\n  untyped:\n    time: 1s\n", "1h", "5s", "1d", "7s", "give {player} diamond 1", "repeat {player}",
                "      - give {player} nether_star 1\n      - broadcast {player} has played for a whole day!", "      - once {player}",
                "    name: First day", "    name: First day\n    permission: " + permission);
    }

    @Test
    void runsRepeatingAndOnetimeRewardsAtTheirSeconds() throws Exception {
        rewards("");
        String out = run("join Steve", "tick 300");
        // 300 ticks are 15 s, so the 5 s repeating reward fires at 5, 10 and 15 s and the 7 s
        // onetime reward fires once.
        assertEquals(3, count(out, "Unknown command: repeat Steve"));
        assertEquals(1, count(out, "Unknown command: once Steve"));
    }

    @Test
    void honoursPermissionsExemptionsAndTheSwitch() throws Exception {
        rewards("reward.vip");
        // Over 10 s, Vip holds reward.vip but is exempt from repeating rewards, Steve is exempt
        // from onetime ones, and Alex lacks reward.vip, so only repeating rewards reach him.
        String out = run("perm Vip reward.vip", "perm Vip playtime.exempt.reward.repeating", "perm Steve reward.vip",
                "perm Steve playtime.exempt.reward.onetime", "join Vip", "join Steve", "join Alex", "tick 200");
        assertEquals(1, count(out, "Unknown command: once Vip"));
        assertEquals(0, count(out, "Unknown command: repeat Vip") + count(out, "Unknown command: once Steve") + count(out, "Unknown command: once Alex"));
        assertEquals(2, count(out, "Unknown command: repeat Steve"));
        assertEquals(2, count(out, "Unknown command: repeat Alex"));
        run("stop");
        // Switches off the Enabled key just above the Mysql section, after which Alex gets no
        // repeating reward.
        write("config.yml", "Enabled: true\n\nMysql", "Enabled: false\n\nMysql");
        assertEquals(0, count(run("join Alex", "tick 200"), "Unknown command: repeat Alex"));
    }
}
