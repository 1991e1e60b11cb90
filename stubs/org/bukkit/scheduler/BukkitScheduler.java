// Stand-in for the Bukkit API: a tick-driven scheduler; one-off tasks run at once, timers on tick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> timers = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    private final class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.period = period;
            this.nextRun = currentTick + Math.max(delay, 1);
        }

        public int getTaskId() {
            return id;
        }
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        Task oneOff = new Task(plugin, task, 0, 0);
        // The task runs at once on the calling thread, where Bukkit runs it on the next tick; the
        // async variants also stay on this thread.
        task.run();
        return oneOff;
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return runTask(plugin, task);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task timer = new Task(plugin, task, delay, Math.max(period, 1));
        timers.add(timer);
        return timer;
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period);
    }

    public void cancelTask(int taskId) {
        timers.removeIf(task -> task.id == taskId);
    }

    public void cancelTasks(Plugin plugin) {
        timers.removeIf(task -> task.plugin == plugin);
    }

    /** Lets the given number of ticks pass, running the timers that fall due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(timers)) {
                if (task.nextRun == currentTick && timers.contains(task)) {
                    task.nextRun += task.period;
                    task.runnable.run();
                }
            }
        }
    }
}
