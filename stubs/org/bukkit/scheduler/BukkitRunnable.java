// Stand-in for the server's BukkitRunnable: a task that the stand-in server's ticks run.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask
{
    private static final List<BukkitRunnable> timers = new ArrayList<>();
    private static long currentTick;
    private long nextRun;
    private long period;

    /**
     * Runs first once delay ticks have passed (0: on the next tick), then every period ticks.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period)
    {
        nextRun = currentTick + delay;
        this.period = Math.max(period, 1L);
        timers.add(this);
        return this;
    }

    /**
     * Runs one server tick: each timer that falls due on it.
     */
    public static void tick()
    {
        currentTick++;
        for (BukkitRunnable timer : new ArrayList<>(timers))
        {
            if (timer.nextRun <= currentTick)
            {
                timer.nextRun = currentTick + timer.period;
                timer.run();
            }
        }
    }
}
