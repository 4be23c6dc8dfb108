package net.mcreator.thestrongvindicator.item;

import net.mcreator.thestrongvindicator.entity.InfectedVillagerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * Sickle — a weak blade that carries infection: a hit on a living villager turns it into an
 * infected villager (see {@link net.mcreator.thestrongvindicator.entity.InfectedVillagerEntity}).
 */
public class SickleItem extends SwordItem {

	/**
	 * Always true, so the check in m_7579_ never stops an infection.
	 */
	private static final boolean INFECT_ON_HIT = true;

	public SickleItem() {
		super(Tiers.IRON, 2, -2.2F, new Item.Properties());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Checked after super. The exact type test leaves out Villager subclasses of other entity
		// types. The alive test skips a villager no longer living.
		if (INFECT_ON_HIT && entity instanceof Villager villager
				&& villager.m_6095_() == EntityType.f_20492_
				&& villager.m_6084_()) {
			InfectedVillagerEntity.infect(villager);
		}
		return retval;
	}
}
