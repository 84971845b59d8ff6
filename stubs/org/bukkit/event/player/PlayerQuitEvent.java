// Stand-in for the server's PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public final class PlayerQuitEvent
{
    private final Player player;

    /**
     * Takes no quit message, unlike Bukkit's constructor.
     */
    public PlayerQuitEvent(Player player)
    {
        this.player = player;
    }

    public Player getPlayer()
    {
        return player;
    }
}
