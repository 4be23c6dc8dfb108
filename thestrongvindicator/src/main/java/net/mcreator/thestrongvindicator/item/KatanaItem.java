/*
 * A netherite-tier sword whose right-click grants a timed strength effect with sounds and
 * particles, then locks the item behind a cooldown. Effect, sounds, particles and durability loss
 * happen only on the server. The cooldown and the used stat are applied on both sides.
 */
package net.mcreator.thestrongvindicator.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class KatanaItem extends SwordItem {
	public KatanaItem(Item.Properties properties) {
		// Adds no damage beyond the tier's own; -2.2 leaves 1.8 swings per second.
		super(Tiers.NETHERITE, 0, -2.2f, properties);
	}

    /**
     * 200 ticks is 10 seconds, amplifier 1 shows as level II, and 600 ticks is a 30-second
     * cooldown.
     */
    public static final int STRENGTH_DURATION_TICKS = 200;
	public static final int STRENGTH_AMPLIFIER = 1;
	public static final int COOLDOWN_TICKS = 600;

	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);

		// While cooling down, the use fails and nothing below runs.
		if (entity.m_36335_().m_41519_(this)) {
			return InteractionResultHolder.m_19100_(itemstack);
		}

		if (!world.f_46443_) {
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, STRENGTH_DURATION_TICKS, STRENGTH_AMPLIFIER));
			world.m_5594_(null, entity.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1F, 0.8F);
			world.m_5594_(null, entity.m_20183_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 0.6F, 1.4F);

			// A ring of 16 particles spreading outward at the feet, plus one burst higher up.
			if (world instanceof ServerLevel sl) {
				for (int i = 0; i < 16; i++) {
					// Steps of 2π/16, 22.5 degrees; i = 4 gives π/2, which places that particle
					// 0.7 blocks toward +z.
					double a = i * (Math.PI * 2 / 16);
					// A count of 0 makes the three offsets a direction, (cos a, 0.1, sin a),
					// scaled by 0.25, so each particle flies outward from its spot.
					sl.m_8767_(ParticleTypes.f_123744_,
							entity.m_20185_() + Math.cos(a) * 0.7, entity.m_20186_() + 0.1, entity.m_20189_() + Math.sin(a) * 0.7,
							0, Math.cos(a), 0.1, Math.sin(a), 0.25);
				}
				sl.m_8767_(ParticleTypes.f_123797_,
						entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
						12, 0.4, 0.6, 0.4, 0.3);
			}
			itemstack.m_41622_(1, entity, e -> e.m_21190_(hand));
		}

		// Set even on the client so both sides agree the item is locked.
		entity.m_36335_().m_41524_(this, COOLDOWN_TICKS);
		entity.m_36246_(Stats.f_12982_.m_12902_(this));
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}

	@Override
	public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.the_strong_vindicator.katana.desc").m_130940_(ChatFormatting.GOLD));
	}
}
