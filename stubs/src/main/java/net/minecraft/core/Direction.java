// Stand-in for Minecraft's Direction (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	public enum Axis {
		X, Y, Z
	}
}
