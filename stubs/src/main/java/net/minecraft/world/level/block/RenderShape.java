// Stand-in for Minecraft's RenderShape (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

/** How a block is drawn. */
public enum RenderShape {
	INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
