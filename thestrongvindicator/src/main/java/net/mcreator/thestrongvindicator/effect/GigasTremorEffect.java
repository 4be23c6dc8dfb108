/*
 * Harmful mob effect with a fixed colour. Its tick check always returns false, so no per-tick
 * logic ever runs.
 */
package net.mcreator.thestrongvindicator.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GigasTremorEffect extends MobEffect {
	public GigasTremorEffect() {
		super(MobEffectCategory.HARMFUL, 7035461);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}
}
