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
        // Zeroing every counter each run makes the checks' 400 limit a budget per one-second
        // window.
        this.tracker.players.forEach((Consumer)((Object)new Consumer() 
        {

            public final void accept(Object obj) 
            {
                ((TrackedPlayer)obj).packetCount = 0L;
            }
        }));
    }
}
