// Stand-in for Minecraft's TimeUtil (host): plain behaviour, only what this mod calls.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
	/** A range given in seconds, sampled in ticks (20 a second). */
	public static UniformInt m_145020_(int minSeconds, int maxSeconds) {
		return UniformInt.m_146622_(minSeconds * 20, maxSeconds * 20);
	}
}
