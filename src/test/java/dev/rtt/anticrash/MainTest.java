package dev.rtt.anticrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.bukkit.craftbukkit.StandInServer.join;
import static org.bukkit.craftbukkit.StandInServer.send;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.ItemWrittenBook;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketDataSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayInBlockPlace;
import net.minecraft.server.v1_8_R3.PacketPlayInCustomPayload;
import net.minecraft.server.v1_8_R3.PacketPlayInWindowClick;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest
{
    private static final Main plugin = new Main();

    // The checks, the tracker and the reset task keep static state: enable once per JVM
    @BeforeClass
    public static void enable()
    {
        plugin.onEnable();
    }

    @Test
    public void bothCommandsAnswerTheDescriptionAlone()
    {
        for (String label : new String[] {"anticrash", "rttanticrash"})
        {
            List<String> replies = new ArrayList<>();
            // replies::add serves as the CommandSender, so every message is collected; a list of
            // exactly one line also shows the executor returned true, since false would add the
            // usage line.
            plugin.getCommand(label).execute(replies::add, label, new String[0]);
            assertEquals(Arrays.asList("§6RttAnticrash 1.0 by ExampleAuthor"), replies);
        }
    }

    @Test
    public void joinInjectsTheDecoderOnceAndQuitDropsTheEntry() throws Exception
    {
        CraftPlayer player = join("tracked");
        // A second join of the same name fires another join event for the same CraftPlayer; the
        // checks below expect no second handler and only one tracker entry.
        join("tracked");
        List<String> names = player.getHandle().playerConnection.networkManager.channel.pipeline().names();
        // The plug-in's handler must sit directly after "decoder", so it sees each packet as it
        // leaves that handler.
        assertEquals("PacketReader221", names.get(names.indexOf("decoder") + 1));
        // Entries are matched by identity, so a duplicate entry for the same player would make the
        // count 2.
        assertEquals(1, Main.tracker.players.stream().filter(e -> e.player == player).count());
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
        assertNull(Main.tracker.getEntry(player));
    }

    private static Packet payload(String channel, int bytes, int capacity)
    {
        // capacity sizes the buffer while bytes sets its writer index, so payload("any", 10, 8001)
        // has ten written bytes in an 8001-byte buffer.
        return new PacketPlayInCustomPayload(channel, new PacketDataSerializer(Unpooled.buffer(capacity).writeZero(bytes)));
    }

    @Test
    public void customPayloadDropsLongMessagesAndLargeBuffersOnTwoChannels() throws Exception
    {
        CraftPlayer player = join("payload");
        // 32767 written bytes pass and 32768 are dropped, whatever the channel.
        assertEquals(1, send(player, payload("any", 32767, 32767), 1));
        assertEquals(0, send(player, payload("any", 32768, 32768), 1));
        // Only ten bytes are written, yet the 8001-byte buffer is dropped on these two channels
        // while "any" passes.
        assertEquals(0, send(player, payload("ExampleChannel", 10, 8001), 1));
        assertEquals(0, send(player, payload("dummy", 10, 8001), 1));
        assertEquals(1, send(player, payload("any", 10, 8001), 1));
    }

    @Test
    public void placementsWithAnItemAreLimitedPerSecond() throws Exception
    {
        CraftPlayer player = join("placer");
        Packet place = new PacketPlayInBlockPlace(new ItemStack(new Item()));
        assertEquals(400, send(player, place, 400));
        // A placement with an empty hand still passes after the 400 with an item, so it is not
        // held to the limit.
        assertEquals(1, send(player, new PacketPlayInBlockPlace(null), 1));
        assertEquals(0, send(player, place, 1));
        // Twenty ticks are one second, which lets the reset task run; then 400 of 401 placements
        // pass again.
        Bukkit.runTicks(20);
        assertEquals(400, send(player, place, 401));
    }

    @Test
    public void bookClicksShareTheCountWithPlacements() throws Exception
    {
        CraftPlayer player = join("clicker");
        Packet book = new PacketPlayInWindowClick(new ItemStack(new ItemWrittenBook()));
        // 200 placements plus 200 book clicks fill the shared limit of 400; a click with a plain
        // item still passes, but the next book click is dropped.
        assertEquals(200, send(player, new PacketPlayInBlockPlace(new ItemStack(new Item())), 200));
        assertEquals(200, send(player, book, 200));
        assertEquals(1, send(player, new PacketPlayInWindowClick(new ItemStack(new Item())), 1));
        assertEquals(0, send(player, book, 1));
    }
}
