// Stand-in for Minecraft's Rarity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
