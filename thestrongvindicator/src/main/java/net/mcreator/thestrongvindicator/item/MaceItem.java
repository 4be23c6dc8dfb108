/*
 * An iron-tier sword that gives each hit a light knockback along the attacker's facing, then runs
 * the normal sword hit handling.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class MaceItem extends SwordItem {
	public MaceItem(Item.Properties properties) {
		super(Tiers.IRON, 4, -3.2f, properties);
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Degrees to radians; pushing opposite (sin, -cos) sends the target along the look
		// direction, at 0.5 strength versus the Exanimator Arm's 2.0.
		float knockRadY = sourceentity.m_146908_() * ((float) Math.PI / 180F);
		// Light knockback along the attacker's facing.
		entity.m_147240_(0.5F, Mth.m_14031_(knockRadY), -Mth.m_14089_(knockRadY));
		return super.m_7579_(itemstack, entity, sourceentity);
	}
}
