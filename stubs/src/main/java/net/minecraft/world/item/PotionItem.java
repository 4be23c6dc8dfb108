// Stand-in for Minecraft's PotionItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

/** A potion to drink: drunk in 32 ticks, it gives its potion's effects and is used up. */
public class PotionItem extends Item {
	public PotionItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 32;
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		Potion potion = PotionUtils.m_43579_(stack);
		if (potion != null && !level.f_46443_)
			for (MobEffectInstance effect : potion.effects())
				entity.m_7292_(new MobEffectInstance(effect));
		stack.m_41774_(1);
		return stack;
	}
}
