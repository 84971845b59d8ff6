/*
 * Holds one player's reference, its Netty channel and the packet counter the checks increment.
 * Creating an entry inserts a PacketDecoder into the player's channel pipeline.
 */
package dev.rtt.anticrash.tracker;

import io.netty.channel.Channel;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TrackedPlayer 
{
	
    public Player player;
    private Channel channel;
    /**
     * Incremented by WindowClickCheck and BlockPlaceCheck, and set to zero every 20 ticks by
     * CounterResetTask.
     */
    public long packetCount;
    
    TrackedPlayer(Player player) 
    {
        this.packetCount = 0L;
        this.player = player;
        this.channel = ((CraftPlayer)this.player).getHandle().playerConnection.networkManager.channel;
        // Added after "decoder" so the new handler receives decoded Packet objects; the handler
        // name is fixed, so a pipeline can hold only one handler under it.
        this.channel.pipeline().addAfter("decoder", "PacketReader221", new PacketDecoder(this));
    }
    
    private void injectDecoder() 
    {
        this.channel = ((CraftPlayer)this.player).getHandle().playerConnection.networkManager.channel;
        this.channel.pipeline().addAfter("decoder", "PacketReader221", new PacketDecoder(this));
    }
    
    public void update()
    {
        this.injectDecoder();
    }
}
