/*
 * Base type for every registered check: return false to drop the packet.
 */
package dev.rtt.anticrash.checks;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.entity.Player;

public abstract class PacketCheck 
{
    public abstract boolean check(Packet packet, Player player);
}
