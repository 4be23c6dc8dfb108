// Stand-in for Minecraft's RandomSource (host): plain behaviour, only what this mod calls.
package net.minecraft.util;

import java.util.Random;

/** Every source is seeded from one host sequence (restarted with each fresh world), so a run of the same commands repeats itself. */
public interface RandomSource {
	Random SEEDS = new Random(20);

	static RandomSource m_216327_() {
		long seed;
		synchronized (SEEDS) {
			seed = SEEDS.nextLong();
		}
		return seeded(seed);
	}

	/** Host: a source with the given seed. */
	static RandomSource seeded(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			@Override
			public int m_188503_(int bound) {
				return random.nextInt(bound);
			}

			@Override
			public float m_188501_() {
				return random.nextFloat();
			}

			@Override
			public double m_188500_() {
				return random.nextDouble();
			}

			@Override
			public boolean m_188499_() {
				return random.nextBoolean();
			}

			@Override
			public long m_188505_() {
				return random.nextLong();
			}

			@Override
			public double m_188583_() {
				return random.nextGaussian();
			}
		};
	}

	int m_188503_(int bound);

	/** A whole number from min to max, both included. */
	default int m_216339_(int min, int max) {
		return min + m_188503_(max - min + 1);
	}

	float m_188501_();

	double m_188500_();

	boolean m_188499_();

	long m_188505_();

	double m_188583_();
}
