// Stand-in for Minecraft's Minecraft (host): plain behaviour, only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;

/** The client: here only its player and its baked entity models, set by the host once loaded. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	/** Host: the baked layer definitions. */
	public EntityModelSet entityModels;

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
