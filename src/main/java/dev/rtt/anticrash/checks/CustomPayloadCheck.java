/*
 * Rejects plugin-channel packets whose payload buffer is too large. Any other packet type passes
 * untouched.
 */
package dev.rtt.anticrash.checks;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketDataSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayInCustomPayload;

import org.bukkit.entity.Player;

public final class CustomPayloadCheck extends PacketCheck 
{

	@Override
	public final boolean check(Packet packet, Player player) 
	{
		if (!(packet instanceof PacketPlayInCustomPayload)) 
		{
			return true;
		}
		PacketPlayInCustomPayload customPayload = (PacketPlayInCustomPayload) packet;
		// Applies to every channel name: more than Short.MAX_VALUE written bytes rejects the packet.
		if (customPayload.b().writerIndex() > Short.MAX_VALUE) 
		{
			return false;
		}

		// For these two channels a tighter limit applies to the buffer's allocated capacity, read
		// from PacketDataSerializer's private field "a" by reflection; capacity can exceed the
		// written size. Reflection failures are printed and the packet passes.
		if (customPayload.a().equals("ExampleChannel") || customPayload.a().equals("dummy")) 
		{
			try 
			{
				Field field = PacketDataSerializer.class.getDeclaredField("a");
				field.setAccessible(true);
				ByteBuf bytebuf = (ByteBuf) field.get(customPayload.b());
				if (bytebuf.capacity() > 8000) 
				{
					return false;
				}
			} 
			catch (NoSuchFieldException e) 
			{
				e.printStackTrace();
			} 
			catch (SecurityException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalArgumentException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalAccessException e) 
			{
				e.printStackTrace();
			}
		}
		return true;
	}
}
