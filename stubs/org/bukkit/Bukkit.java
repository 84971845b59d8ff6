// Stand-in for the server's Bukkit: its console, plugin manager and ticks.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit
{
    private static final PluginManager pluginManager = new PluginManager();

    public static CommandSender getConsoleSender()
    {
        return System.out::println;
    }

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }

    /**
     * Advances the server by the given number of ticks, 20 a second.
     */
    public static void runTicks(long ticks)
    {
        for (long i = 0; i < ticks; i++)
        {
            BukkitRunnable.tick();
        }
    }
}
