// Stand-in for the server's ItemStack.
package net.minecraft.server.v1_8_R3;

public final class ItemStack
{
    private final Item item;

    public ItemStack(Item item)
    {
        this.item = item;
    }

    public Item getItem()
    {
        return item;
    }
}
