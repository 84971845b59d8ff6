/*
 * Drops block-place packets that carry an item once the player's shared per-second packet counter
 * passes 400. All other packets, and players with no tracker entry, pass.
 */
package dev.rtt.anticrash.checks;

import dev.rtt.anticrash.Main;
import dev.rtt.anticrash.tracker.TrackedPlayer;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInBlockPlace;

import org.bukkit.entity.Player;

public final class BlockPlaceCheck extends PacketCheck 
{


    @Override
    public final boolean check(Packet packet, Player player) 
    {
        // The class is matched by its simple name, not with instanceof.
        if (packet.getClass().getSimpleName().equals("PacketPlayInBlockPlace")) 
        {
            PacketPlayInBlockPlace placePacket = (PacketPlayInBlockPlace)packet;
            if (placePacket.getItemStack() != null) 
            {
                TrackedPlayer entry = Main.tracker.getEntry(player);
                if (entry != null)
                {
                    // The counter is shared with WindowClickCheck and cleared every 20 ticks, so
                    // the 401st counted packet in one window and every later one are dropped.
                    ++entry.packetCount;
                    if (entry.packetCount > 400L) return false;
                }
            }
            return true;
        }
        return true;
    }

}
