// Stand-in for Minecraft's BlockPathTypes (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.pathfinder;

/** Kinds of ground a path may cross; there is no pathfinding here, so a mob's costs for them go unused. */
public enum BlockPathTypes {
	OPEN, WALKABLE, DANGER_FIRE, DAMAGE_FIRE, LAVA, WATER
}
