/*
 * A netherite-tier sword whose hit handler passes FIRE_SECONDS to the target's m_20254_ before
 * deferring to the standard sword hit logic.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class FireSaberItem extends SwordItem {
	private static final int FIRE_SECONDS = 8;

	public FireSaberItem() {
		super(Tiers.NETHERITE, 4, -2.4f, new Item.Properties().m_41486_());
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Runs before super, so the target call happens whatever the superclass does; its result
		// is returned unchanged.
		target.m_20254_(FIRE_SECONDS);
		return super.m_7579_(stack, target, attacker);
	}
}
