// Stand-in for Minecraft's Potion (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of potion: the effects it gives. */
public class Potion {
	private final List<MobEffectInstance> effects;

	public Potion(MobEffectInstance... effects) {
		this.effects = List.of(effects);
	}

	/** A potion with a base name for its bottles' names. */
	public Potion(String name, MobEffectInstance... effects) {
		this(effects);
	}

	/** Host: the effects it gives. */
	public List<MobEffectInstance> effects() {
		return effects;
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.POTIONS.getKey(this));
	}
}
