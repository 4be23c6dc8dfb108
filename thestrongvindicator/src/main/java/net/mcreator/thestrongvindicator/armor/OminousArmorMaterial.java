package net.mcreator.thestrongvindicator.armor;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * What the ominous armor is made of. Its pieces are as diamond's: they protect 3, 8, 6 and 3
 * points from helmet to boots, last 33 times a piece's base durability, take enchantments and
 * sound alike when put on, mend with diamonds and add 2 toughness.
 */
public enum OminousArmorMaterial implements ArmorMaterial {
	OMINOUS;

	@Override
	public int m_266425_(ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> 363;
			case CHESTPLATE -> 528;
			case LEGGINGS -> 495;
			case BOOTS -> 429;
		};
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> 3;
			case CHESTPLATE -> 8;
			case LEGGINGS -> 6;
			case BOOTS -> 3;
		};
	}

	@Override
	public int m_6646_() {
		return 10;
	}

	@Override
	public SoundEvent m_7344_() {
		return SoundEvents.f_11673_;
	}

	@Override
	public Ingredient m_6230_() {
		return Ingredient.m_43929_(Items.f_42415_);
	}

	@Override
	public String m_6082_() {
		return "the_strong_vindicator:ominous";
	}

	@Override
	public float m_6651_() {
		return 2.0F;
	}

	@Override
	public float m_6649_() {
		return 0.0F;
	}
}
