package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

// Bonesaw — the necrologer's iron saw; it wears out after 200 uses and takes enchantments like a sword
public class BonesawItem extends SwordItem {
	public BonesawItem(Item.Properties properties) {
		super(Tiers.IRON, 3, -2.6f, properties.m_41503_(200));
	}
}
