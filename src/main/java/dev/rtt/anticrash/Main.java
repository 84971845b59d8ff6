/*
 * Bukkit plugin entry point that filters incoming client packets per player. On enable it creates
 * the shared PlayerTracker, points both commands at a version reply, listens for joins and quits
 * so the tracker adds and drops entries, and registers three checks with CheckRegistry. Each
 * tracked player's Netty pipeline then runs every decoded packet through those checks. Static
 * fields give the checks and tracker classes access to the plugin and the tracker.
 */
package dev.rtt.anticrash;

import dev.rtt.anticrash.checks.BlockPlaceCheck;
import dev.rtt.anticrash.checks.CheckRegistry;
import dev.rtt.anticrash.checks.CustomPayloadCheck;
import dev.rtt.anticrash.checks.WindowClickCheck;
import dev.rtt.anticrash.tracker.PlayerTracker;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener
{   
    public static PlayerTracker tracker;
    
    public static Main instance;
    
    public void onEnable() 
    { 
      Bukkit.getConsoleSender().sendMessage("");
      Bukkit.getConsoleSender().sendMessage("§7§l§m------------------------------");
      Bukkit.getConsoleSender().sendMessage("§6         Rtt anticrash");
      Bukkit.getConsoleSender().sendMessage("§e          by §fExampleAuthor");
      Bukkit.getConsoleSender().sendMessage("§a         Has been Enabled!");
      Bukkit.getConsoleSender().sendMessage("§7§l§m------------------------------");
      Bukkit.getConsoleSender().sendMessage("");
      
       // The instance must be set before the tracker is built, because the PlayerTracker
       // constructor schedules its reset task with Main.instance as the owning plugin.
       instance = this;
       tracker = new PlayerTracker();
       // getCommand returns null for a command missing from the plugin description, so both names
       // must be declared there.
       this.getCommand("anticrash").setExecutor(this);
       this.getCommand("rttanticrash").setExecutor(this);
       Bukkit.getPluginManager().registerEvents(this, this);
       
        // The registry runs checks in registration order and stops at the first rejection, so
        // payload size is tested before the click and place counters are touched.
        CheckRegistry.register(new CustomPayloadCheck());
        CheckRegistry.register(new WindowClickCheck());
        CheckRegistry.register(new BlockPlaceCheck());
    }
    
    public void onDisable()
    {
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§7§l§m------------------------------");
        Bukkit.getConsoleSender().sendMessage("§6         Rtt anticrash");
        Bukkit.getConsoleSender().sendMessage("§e          by §fExampleAuthor");
        Bukkit.getConsoleSender().sendMessage("§c         Has been Disabled!");
        Bukkit.getConsoleSender().sendMessage("§7§l§m------------------------------");
        Bukkit.getConsoleSender().sendMessage("");
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        tracker.addPlayer(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event)
    {
        tracker.removePlayer(event.getPlayer());
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Arguments and label are ignored; every call prints name, version and the first author,
        // so the description needs at least one author listed.
        sender.sendMessage(ChatColor.GOLD + this.getDescription().getName() + " " + this.getDescription().getVersion() + " by " + this.getDescription().getAuthors().get(0));
        return true;
    }
}
