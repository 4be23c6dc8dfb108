// Stand-in for Minecraft's ArmorMaterials (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only leather and iron exist in this stub, unlike Minecraft, which also has chainmail, gold,
 * diamond, turtle and netherite; m_6230_ calls its supplier on each call instead of caching the
 * ingredient.
 */
public enum ArmorMaterials implements ArmorMaterial {
	LEATHER("leather", 5, 1, 3, 2, 1, 15, SoundEvents.f_11678_, () -> Ingredient.m_43929_(Items.f_42454_)),
	IRON("iron", 15, 2, 6, 5, 2, 9, SoundEvents.f_11677_, () -> Ingredient.m_43929_(Items.f_42416_));

	/** A piece's durability, before the material's multiplier, from helmet to boots. */
	private static final int[] BASE_DURABILITY = { 11, 16, 15, 13 };

	private final String name;
	private final int durabilityMultiplier;
	private final int[] defense;
	private final int enchantability;
	private final SoundEvent sound;
	private final Supplier<Ingredient> repair;

	ArmorMaterials(String name, int durabilityMultiplier, int helmet, int chestplate, int leggings, int boots, int enchantability, SoundEvent sound, Supplier<Ingredient> repair) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = new int[] { helmet, chestplate, leggings, boots };
		this.enchantability = enchantability;
		this.sound = sound;
		this.repair = repair;
	}

	@Override
	public int m_266425_(ArmorItem.Type type) {
		return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return defense[type.ordinal()];
	}

	@Override
	public int m_6646_() {
		return enchantability;
	}

	@Override
	public SoundEvent m_7344_() {
		return sound;
	}

	@Override
	public Ingredient m_6230_() {
		return repair.get();
	}

	@Override
	public String m_6082_() {
		return name;
	}

	/** Neither leather nor iron adds toughness. */
	@Override
	public float m_6651_() {
		return 0.0F;
	}

	/** Neither resists knockback. */
	@Override
	public float m_6649_() {
		return 0.0F;
	}
}
