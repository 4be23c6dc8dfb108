// Stand-in for Minecraft's Minecraft (host): plain behaviour, only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/** The client: here only its player, set by the host once the world is up. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
