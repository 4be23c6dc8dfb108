package net.mcreator.thestrongvindicator.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * What the ominous armor is made of. Its pieces protect as diamond's do: 3, 8, 6 and 3 points
 * from helmet to boots.
 */
public enum OminousArmorMaterial implements ArmorMaterial {
	OMINOUS;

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
	public String m_6082_() {
		return "the_strong_vindicator:ominous";
	}
}
