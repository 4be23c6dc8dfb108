// Stand-in for Minecraft's Mth (host): plain behaviour, only what this mod calls.
package net.minecraft.util;

public class Mth {
	public static float m_14031_(float radians) {
		return (float) Math.sin(radians);
	}

	public static float m_14089_(float radians) {
		return (float) Math.cos(radians);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14139_(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	/** A whole number from min to max, both included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min + random.m_188503_(max - min + 1);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	/** A wave that runs from -1 to 1 and back once per period, in straight lines. */
	public static float m_14156_(float x, float period) {
		float quarter = period * 0.25F;
		return (Math.abs(x % period - period * 0.5F) - quarter) / quarter;
	}

	public static int m_14045_(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float m_14154_(float value) {
		return Math.abs(value);
	}

	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}

	public static double m_14136_(double y, double x) {
		return Math.atan2(y, x);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	public static int m_14143_(float value) {
		return (int) Math.floor(value);
	}

	/** Brings an angle in degrees into -180..180. */
	public static float m_14177_(float degrees) {
		float d = degrees % 360.0F;
		if (d >= 180.0F)
			d -= 360.0F;
		if (d < -180.0F)
			d += 360.0F;
		return d;
	}
}
