// Stand-in for the server's JavaPlugin: its plugin.yml and the commands it declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private final PluginDescriptionFile description = new PluginDescriptionFile(
            getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();

    protected JavaPlugin()
    {
        description.getCommands().forEach((name, settings) -> commands.put(name,
                new Command(name, settings == null ? null : settings.get("usage"))));
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public final PluginDescriptionFile getDescription()
    {
        return description;
    }

    /**
     * Null for a command that plugin.yml does not declare.
     */
    public Command getCommand(String name)
    {
        return commands.get(name);
    }
}
