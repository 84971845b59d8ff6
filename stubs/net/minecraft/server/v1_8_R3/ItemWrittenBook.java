// Stand-in for the server's ItemWrittenBook.
package net.minecraft.server.v1_8_R3;

public final class ItemWrittenBook extends Item
{
}
