// Stand-in for the server's Item.
package net.minecraft.server.v1_8_R3;

public class Item
{
}
