// Stand-in for the game server's host part: enables the plug-in, runs the console lines of
// standard input (the README lists them) until the input ends, then disables the plug-in.
package org.bukkit.craftbukkit;

import dev.rtt.anticrash.Main;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.ItemWrittenBook;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketDataSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayInBlockPlace;
import net.minecraft.server.v1_8_R3.PacketPlayInCustomPayload;
import net.minecraft.server.v1_8_R3.PacketPlayInWindowClick;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class StandInServer
{
    private static final Map<String, CraftPlayer> players = new HashMap<>();

    public static void main(String[] args) throws Exception
    {
        Main plugin = new Main();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            String[] words = line.trim().split("\\s+");
            try
            {
                if (words[0].equals("join"))
                {
                    join(words[1]);
                }
                else if (words[0].equals("quit"))
                {
                    Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(Objects.requireNonNull(players.remove(words[1]))));
                }
                else if (words[0].equals("tick"))
                {
                    Bukkit.runTicks(Long.parseLong(words[1]));
                }
                else if (words[1].startsWith("/"))
                {
                    Command command = plugin.getCommand(words[1].substring(1));
                    command.execute(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
                }
                else
                {
                    // A packet line may end in xN to send it N times
                    int end = words.length;
                    int times = words[end - 1].matches("x\\d+") ? Integer.parseInt(words[--end].substring(1)) : 1;
                    Packet packet;
                    if (words[1].equals("payload"))
                    {
                        int bytes = Integer.parseInt(words[3]);
                        packet = new PacketPlayInCustomPayload(words[2], new PacketDataSerializer(
                                Unpooled.buffer(end > 4 ? Integer.parseInt(words[4]) : bytes).writeZero(bytes)));
                    }
                    else if (words[1].equals("place"))
                    {
                        packet = new PacketPlayInBlockPlace(end > 2 ? null : new ItemStack(new Item()));
                    }
                    else
                    {
                        packet = new PacketPlayInWindowClick(new ItemStack(words[2].equals("book") ? new ItemWrittenBook() : new Item()));
                    }
                    System.out.println(words[0] + " " + words[1] + ": " + send(players.get(words[0]), packet, times)
                            + " of " + times + " reached the server");
                }
            }
            catch (Exception e)
            {
                System.out.println("Could not run '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }

    /**
     * Connects a player whose channel holds a "decoder" that passes messages on; a name that is
     * online already keeps its player. Fires PlayerJoinEvent.
     */
    public static CraftPlayer join(String name) throws ReflectiveOperationException
    {
        if (!players.containsKey(name))
        {
            EmbeddedChannel channel = new EmbeddedChannel();
            // A plain pass-through handler is named "decoder" here; on the server, the handler
            // with that name turns bytes into packets. Packet objects written to this channel
            // therefore arrive already decoded.
            channel.pipeline().addLast("decoder", new ChannelInboundHandlerAdapter());
            players.put(name, new CraftPlayer(name, new EntityPlayer(new PlayerConnection(new NetworkManager(channel)))));
        }
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(players.get(name)));
        return players.get(name);
    }

    /**
     * Writes the packet into the player's channel the given number of times and returns how many
     * came out at the end of the pipeline.
     */
    public static int send(CraftPlayer player, Packet packet, int times)
    {
        EmbeddedChannel channel = (EmbeddedChannel) player.getHandle().playerConnection.networkManager.channel;
        int passed = 0;
        for (int i = 0; i < times; i++)
        {
            // Packet objects go in as inbound messages, with no bytes to decode as on the server;
            // readInbound then drains every message that left the last handler.
            channel.writeInbound(packet);
            while (channel.readInbound() != null)
            {
                passed++;
            }
        }
        return passed;
    }
}
