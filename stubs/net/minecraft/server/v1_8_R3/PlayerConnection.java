// Stand-in for the server's PlayerConnection.
package net.minecraft.server.v1_8_R3;

public final class PlayerConnection
{
    public NetworkManager networkManager;

    /**
     * Takes only the network manager, unlike the server's constructor.
     */
    public PlayerConnection(NetworkManager networkManager)
    {
        this.networkManager = networkManager;
    }
}
