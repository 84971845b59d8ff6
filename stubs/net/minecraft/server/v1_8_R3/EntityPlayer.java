// Stand-in for the server's EntityPlayer.
package net.minecraft.server.v1_8_R3;

public final class EntityPlayer
{
    public PlayerConnection playerConnection;

    /**
     * Takes the connection directly, unlike the server's constructor.
     */
    public EntityPlayer(PlayerConnection playerConnection)
    {
        this.playerConnection = playerConnection;
    }
}
