/*
 * An iron-tier sword with 600 durability and a slow, heavy swing. On the server, each hit lifts
 * the target and plays a sound. Its tooltip adds a grey description line.
 */
package net.mcreator.thestrongvindicator.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

// Iron club — heavy, slow swing that pops the target upward
public class IronGladiatorClubItem extends SwordItem {
	public IronGladiatorClubItem(Item.Properties properties) {
		// Sets durability on the passed-in properties, replacing any value the caller set; -3.3
		// from base 4.0 leaves 0.7 swings per second.
		super(Tiers.IRON, 6, -3.3f, properties.m_41503_(600));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Runs the normal sword hit first, so durability is spent before the lift.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Pop the target upward and play the hit sound (server side only).
		if (!sourceentity.m_9236_().f_46443_) {
			// Adds 0.4 to the current vertical velocity instead of replacing it, so the lift
			// stacks with existing motion.
			entity.m_20256_(entity.m_20184_().m_82520_(0, 0.4, 0));
			// Flags the changed motion for sending to clients; without it, the lift would not
			// show.
			entity.f_19864_ = true;
			sourceentity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
					SoundEvents.f_12057_, sourceentity.m_5720_(), 1, 0.8f);
		}
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.the_strong_vindicator.iron_gladiator_club.desc").m_130940_(ChatFormatting.GRAY));
	}
}
