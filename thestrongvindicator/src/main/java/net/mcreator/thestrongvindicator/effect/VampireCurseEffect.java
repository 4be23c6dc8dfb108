package net.mcreator.thestrongvindicator.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * VAMPIRE_CURSE — harmful effect with no behaviour of its own.
 */
public class VampireCurseEffect extends MobEffect {
	/**
	 * Only the category and colour are set, and no method is overridden.
	 */
	public VampireCurseEffect() {
		super(MobEffectCategory.HARMFUL, 0x7A0F23);
	}
}
