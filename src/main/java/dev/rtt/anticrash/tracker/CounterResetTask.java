/*
 * Runs on the server scheduler every 20 ticks, as started by PlayerTracker, and zeroes each
 * tracked player's packetCount. This sets the one-second window in which the 400-packet limits in
 * the checks apply.
 */
package dev.rtt.anticrash.tracker;

import java.util.function.Consumer;

import org.bukkit.scheduler.BukkitRunnable;

final class CounterResetTask extends BukkitRunnable 
{
    private PlayerTracker tracker;
    CounterResetTask(PlayerTracker tracker)
    {
        this.tracker = tracker;
    }
    
    public final void run()
    {
        this.tracker.players.forEach(new Consumer<TrackedPlayer>() 
        {

            public final void accept(TrackedPlayer entry) 
            {
                entry.packetCount = 0L;
            }
        });
    }
}
