// Stand-in for the server's CraftPlayer: its messages go to standard output with its name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public final class CraftPlayer implements Player
{
    private final String name;
    private final EntityPlayer handle;

    public CraftPlayer(String name, EntityPlayer handle)
    {
        this.name = name;
        this.handle = handle;
    }

    public EntityPlayer getHandle()
    {
        return handle;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
    }
}
