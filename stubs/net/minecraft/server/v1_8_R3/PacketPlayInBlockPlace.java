// Stand-in for the server's PacketPlayInBlockPlace.
package net.minecraft.server.v1_8_R3;

public final class PacketPlayInBlockPlace implements Packet
{
    private final ItemStack itemStack;

    public PacketPlayInBlockPlace(ItemStack itemStack)
    {
        this.itemStack = itemStack;
    }

    /**
     * Null when nothing is in hand.
     */
    public ItemStack getItemStack()
    {
        return itemStack;
    }
}
