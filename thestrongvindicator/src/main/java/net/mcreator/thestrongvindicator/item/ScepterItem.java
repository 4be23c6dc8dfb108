/*
 * A one-per-stack sword on its own custom tier whose hits, after normal sword handling, also lift
 * the target upward.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ScepterItem extends SwordItem {
	private static final float TIER_DAMAGE_BONUS = 3.0F;
	private static final int DAMAGE_MODIFIER = 6;
	/**
	 * 6 + 3 = 9, since a sword's added damage is its own modifier plus the tier's bonus.
	 */
	public static final float ATTACK_DAMAGE_BONUS = (float) DAMAGE_MODIFIER + TIER_DAMAGE_BONUS;
	private static final float ATTACK_SPEED_MODIFIER = -2.8F;
	/**
	 * Tier values: 1561 durability, mining speed 6.0, damage bonus 3, level 3, enchantability 22
	 * and one repair item.
	 */
	public static final Tier SCEPTER_TIER = new Tier() {
		public int m_6609_() {
			return 1561;
		}

		public float m_6624_() {
			return 6.0F;
		}

		public float m_6631_() {
			return TIER_DAMAGE_BONUS;
		}

		public int m_6604_() {
			return 3;
		}

		public int m_6601_() {
			return 22;
		}

		public Ingredient m_6282_() {
			return Ingredient.m_43929_(new ItemLike[] { Items.f_42417_ });
		}
	};

	public ScepterItem() {
		super(SCEPTER_TIER, DAMAGE_MODIFIER, ATTACK_SPEED_MODIFIER, new Item.Properties().m_41487_(1));
	}

	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Adds 0.4 upward velocity and flags it for syncing, on whichever side handles the hit.
		entity.m_20256_(entity.m_20184_().m_82520_(0, 0.4D, 0));
		entity.f_19864_ = true;
		return retval;
	}
}
