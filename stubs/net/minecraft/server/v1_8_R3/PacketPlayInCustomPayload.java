// Stand-in for the server's PacketPlayInCustomPayload: a plugin message.
package net.minecraft.server.v1_8_R3;

public final class PacketPlayInCustomPayload implements Packet
{
    private final String a;
    private final PacketDataSerializer b;

    /**
     * Accepts any payload size; the server's packet refuses more than 32767 bytes.
     */
    public PacketPlayInCustomPayload(String a, PacketDataSerializer b)
    {
        this.a = a;
        this.b = b;
    }

    public String a()
    {
        return a;
    }

    public PacketDataSerializer b()
    {
        return b;
    }
}
