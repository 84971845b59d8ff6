package dev.rtt.anticrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dev.rtt.anticrash.tracker.TrackedPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.StandInServer;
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
    public void bothCommandsAnswerTheDescriptionThenTheUsage()
    {
        for (String label : new String[] {"anticrash", "rttanticrash"})
        {
            List<String> replies = new ArrayList<>();
            plugin.getCommand(label).execute(replies::add, label, new String[0]);
            assertEquals(Arrays.asList("§6RttAnticrash 1.0 by ExampleAuthor", "/" + label), replies);
        }
    }

    @Test
    public void joinInjectsTheDecoderOnceAndQuitDropsTheEntry() throws Exception
    {
        CraftPlayer player = StandInServer.join("tracked");
        StandInServer.join("tracked");
        List<String> names = player.getHandle().playerConnection.networkManager.channel.pipeline().names();
        assertEquals("PacketReader221", names.get(names.indexOf("decoder") + 1));
        assertEquals(1, Main.tracker.players.stream().filter(e -> ((TrackedPlayer) e).player == player).count());
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
        assertNull(Main.tracker.getEntry(player));
    }
}
