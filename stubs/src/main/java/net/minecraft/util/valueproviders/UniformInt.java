// Stand-in for Minecraft's UniformInt (host): plain behaviour, only what this mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
	private final int min;
	private final int max;

	private UniformInt(int min, int max) {
		this.min = min;
		this.max = max;
	}

	/** Both ends included. */
	public static UniformInt m_146622_(int min, int max) {
		return new UniformInt(min, max);
	}

	public int m_214085_(RandomSource random) {
		return min + random.m_188503_(max - min + 1);
	}
}
