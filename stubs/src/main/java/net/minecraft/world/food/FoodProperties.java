// Stand-in for Minecraft's FoodProperties (host): plain behaviour, only what this mod calls.
package net.minecraft.world.food;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
	private final int nutrition;
	private final float saturationModifier;
	private final List<Pair<MobEffectInstance, Float>> effects;

	public FoodProperties(int nutrition, float saturationModifier) {
		this(nutrition, saturationModifier, List.of());
	}

	/** Food that may also give effects, each with its chance out of 1. */
	public FoodProperties(int nutrition, float saturationModifier, List<Pair<MobEffectInstance, Float>> effects) {
		this.nutrition = nutrition;
		this.saturationModifier = saturationModifier;
		this.effects = effects;
	}

	public int m_38744_() {
		return nutrition;
	}

	public float m_38745_() {
		return saturationModifier;
	}

	public List<Pair<MobEffectInstance, Float>> m_38749_() {
		return effects;
	}
}
