// Stand-in for Minecraft's UseAnim (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** How an item is held while it is used. */
public enum UseAnim {
	NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH
}
