/*
 * Counts window-click packets whose clicked item is a written book against the player's shared
 * packet counter and drops them once it passes 400 within one reset window. Other clicks, other
 * packets and untracked players pass. The clicked item is read from a private packet field by
 * reflection.
 */
package dev.rtt.anticrash.checks;

import dev.rtt.anticrash.Main;
import dev.rtt.anticrash.tracker.TrackedPlayer;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.ItemWrittenBook;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInWindowClick;

import org.bukkit.entity.Player;

public final class WindowClickCheck extends PacketCheck 
{
    
    @Override
    public final boolean check(Packet packet, Player player) 
    {
        if (packet.getClass().getSimpleName().equals("PacketPlayInWindowClick")) 
        {
            PacketPlayInWindowClick windowClick = (PacketPlayInWindowClick)packet;
            
            // The item is fetched twice, each time by reflection; a null item or a failed lookup
            // lets the packet through.
            if (getClickedItem(windowClick) != null) 
            {
                ItemStack itemStack = getClickedItem(windowClick);
                // Only written books count; clicks with any other item never touch the counter.
                if (itemStack.getItem() instanceof ItemWrittenBook)
                {
                    TrackedPlayer entry = Main.tracker.getEntry(player);
                    if (entry != null) {
                        // This increments the same counter BlockPlaceCheck uses, so book clicks
                        // and item placements together share the 400 budget.
                        ++entry.packetCount;
                        if (entry.packetCount > 400L) return false;
                    }
                }
            }
            return true;
        }
        return true;
    }
    
    private static ItemStack getClickedItem(PacketPlayInWindowClick packet) {
        try {
            // Looks up the private field "item" on every call; any exception, including a missing
            // field, yields null.
            Field declaredField = PacketPlayInWindowClick.class.getDeclaredField("item");
            declaredField.setAccessible(true);
            return (ItemStack)declaredField.get(packet);
        }
        catch (Exception ex) {
            return null;
        }
    }
}
