/*
 * An effect that carries one fixed direction flag set at construction, which ShrinkTransform reads
 * through isGrow to choose the conversion table.
 */
package net.mcreator.thestrongvindicator.villiputian;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * 「縮小/肥大化」状態異常。付与の瞬間の変身は ShrinkTransform の
 * @SubscribeEvent ハンドラーが行う。
 */
public class ShrinkEffect extends MobEffect {

	// true = 肥大化 / false = 縮小
	private final boolean grow;

	public ShrinkEffect(boolean grow, int color) {
		super(MobEffectCategory.NEUTRAL, color);
		this.grow = grow;
	}

	public boolean isGrow() {
		return this.grow;
	}
}
