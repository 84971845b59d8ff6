/*
 * Keeps the list of TrackedPlayer entries, one per joined player, and starts the counter reset
 * task. Main adds entries on join and removes them on quit; the checks look entries up by player
 * to reach the counter.
 */
package dev.rtt.anticrash.tracker;

import dev.rtt.anticrash.Main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public final class PlayerTracker 
{
    
    /**
     * Read directly by CounterResetTask to zero each counter.
     */
    public List<TrackedPlayer> players;
    private BukkitTask task;
    
    public PlayerTracker() 
    {
        players = new ArrayList<>();
        // Reset every tracked player's packet counter once per second (20 ticks)
        (new CounterResetTask(this)).runTaskTimer(Main.instance, 0L, 20L);
    }
    
    /**
     * Compares Player references by identity, not equals, so a different object for the same
     * player is not a match.
     */
    private boolean containsPlayer(Player p)
    {
        Iterator<TrackedPlayer> iterator = this.players.iterator();
        do 
        {
            if (!iterator.hasNext()) 
            {
                return false;
            }
        } 
        while(iterator.next().player != p);
        return true;
    }
    
    /**
     * Adds one entry, which injects the PacketDecoder, for a player that has none yet.
     */
    public final void addPlayer(Player p)
    {
        if (!this.containsPlayer(p))
        {
            this.players.add(new TrackedPlayer(p));
        }
    }

    /**
     * If the player has no entry, getEntry returns null and removing null from the list leaves it
     * unchanged.
     */
    public final void removePlayer(Player p)
    {
        this.players.remove(this.getEntry(p));
    }

    /**
     * Linear scan by identity; returns the first matching entry, or null when none matches or the
     * list is empty.
     */
    public final TrackedPlayer getEntry(Player p)
    {
        Iterator<TrackedPlayer> iterator = this.players.iterator();
        TrackedPlayer entry;
        
        do 
        {
            if (!iterator.hasNext()) 
                return null; 
            entry = iterator.next();
        } while(entry.player != p);
        return entry;
    }
}
