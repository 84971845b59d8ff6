// Stand-in for the server's PluginDescriptionFile, read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public final class PluginDescriptionFile
{
    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream stream)
    {
        map = new Yaml().load(stream);
    }

    public String getName()
    {
        return String.valueOf(map.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(map.get("version"));
    }

    public List<String> getAuthors()
    {
        // Null without an authors key, where Bukkit gives an empty list and also reads author.
        return (List<String>) map.get("authors");
    }

    public Map<String, Map<String, String>> getCommands()
    {
        return (Map<String, Map<String, String>>) map.get("commands");
    }
}
