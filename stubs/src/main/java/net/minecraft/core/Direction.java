// Stand-in for Minecraft's Direction (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	/** The horizontal ones in their turning order: south, west, north, east. */
	private static final Direction[] BY_2D = { SOUTH, WEST, NORTH, EAST };
	private final int x, y, z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Direction m_122407_(int index) {
		// floorMod maps -1 to EAST. Minecraft takes the absolute value of the remainder instead,
		// which gives WEST.
		return BY_2D[Math.floorMod(index, 4)];
	}

	public int m_122429_() {
		return x;
	}

	public int getStepY() {
		return y;
	}

	public int m_122431_() {
		return z;
	}

	public Axis m_122434_() {
		return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
	}

	public Direction m_122424_() {
		for (Direction d : values())
			if (d.x == -x && d.y == -y && d.z == -z)
				return d;
		throw new IllegalStateException();
	}

	/** A quarter turn clockwise seen from above. */
	public Direction m_122427_() {
		// Up and down come back unchanged here and in m_122428_. Minecraft throws for both.
		return m_122434_() == Axis.Y ? this : m_122407_(java.util.Arrays.asList(BY_2D).indexOf(this) + 1);
	}

	public Direction m_122428_() {
		return m_122434_() == Axis.Y ? this : m_122407_(java.util.Arrays.asList(BY_2D).indexOf(this) + 3);
	}

	@Override
	public String m_7912_() {
		return name().toLowerCase(Locale.ROOT);
	}

	public enum Axis {
		X, Y, Z
	}

	public enum Plane {
		HORIZONTAL;

		public Direction m_235690_(RandomSource random) {
			return m_122407_(random.m_188503_(4));
		}
	}
}
