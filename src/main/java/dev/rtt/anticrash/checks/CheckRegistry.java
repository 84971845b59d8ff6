package dev.rtt.anticrash.checks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.entity.Player;

public final class CheckRegistry
{    
    /**
     * Keeps registration order and does not drop duplicates.
     */
    private static List<PacketCheck> checks = new ArrayList<>();
    
    public static void register(PacketCheck check) 
    {
        checks.add(check);
    }

    /**
     * Runs the checks in order and returns false as soon as one rejects the packet.
     */
    public static boolean check(Packet packet, Player player)
    {
        for (PacketCheck check : checks)
        {
            if (!check.check(packet, player))
            {
                return false;
            }
        }
        return true;
    }
	
}
