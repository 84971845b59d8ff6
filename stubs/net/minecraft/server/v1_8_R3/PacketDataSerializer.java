// Stand-in for the server's PacketDataSerializer: a packet's bytes in the ByteBuf "a".
package net.minecraft.server.v1_8_R3;

import io.netty.buffer.ByteBuf;

public final class PacketDataSerializer
{
    private final ByteBuf a;

    public PacketDataSerializer(ByteBuf a)
    {
        this.a = a;
    }

    public int writerIndex()
    {
        return a.writerIndex();
    }
}
