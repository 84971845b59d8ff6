/*
 * Netty stage placed in each tracked player's pipeline after the "decoder" handler. Every decoded
 * packet is passed to CheckRegistry with the entry's player; it goes on to later handlers only
 * when all checks pass, and is silently dropped otherwise.
 */
package dev.rtt.anticrash.tracker;

import dev.rtt.anticrash.checks.CheckRegistry;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;

final class PacketDecoder extends MessageToMessageDecoder 
{

    private TrackedPlayer entry;
    PacketDecoder(TrackedPlayer entry) 
    {
        this.entry = entry;
    }
    
    private void decodePacket(Packet packet, List list) 
    {
        if (CheckRegistry.check(packet, this.entry.player))
        {
            list.add(packet);
        }
    }
    
    protected final void decode(ChannelHandlerContext context, Object msg, List out) 
    {
        // The cast assumes the preceding handler emits Packet objects.
        this.decodePacket((Packet) msg, out);
    }
}
