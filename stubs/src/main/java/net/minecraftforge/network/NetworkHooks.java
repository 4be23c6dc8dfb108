// Stand-in for Forge's NetworkHooks (host): plain behaviour, only what this mod calls.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
	/** The message that makes the entity appear on clients; it names the entity and goes nowhere. */
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		return new Packet<>() {
			@Override
			public String toString() {
				return "spawn " + entity;
			}
		};
	}
}
