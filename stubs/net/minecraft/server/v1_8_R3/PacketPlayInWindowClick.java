// Stand-in for the server's PacketPlayInWindowClick: the clicked item in the field "item".
package net.minecraft.server.v1_8_R3;

public final class PacketPlayInWindowClick implements Packet
{
    private final ItemStack item;

    public PacketPlayInWindowClick(ItemStack item)
    {
        this.item = item;
    }
}
