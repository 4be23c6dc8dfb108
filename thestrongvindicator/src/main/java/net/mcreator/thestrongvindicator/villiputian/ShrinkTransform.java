/*
 * When an effect is added to a living entity, this handler checks whether it is a ShrinkEffect on
 * a qualifying Mob. If so, it converts that mob to the entity type one step along a fixed chain,
 * then plays particles and a sound at the new mob. shrinkTarget and growTarget map the current
 * type to the next one. A null from either of them, or from the conversion, ends the handler with
 * no change. Each added effect moves the mob at most one step.
 */
package net.mcreator.thestrongvindicator.villiputian;

import com.mojang.logging.LogUtils;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.mcreator.thestrongvindicator.init.GigantagerRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * 縮小/肥大化状態異常の作用本体: 付与の瞬間に `Mob.convertTo` で
 * 上下 1 段のエンティティへ変身させる。
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class ShrinkTransform {
	private static final Logger LOGGER = LogUtils.getLogger();

	@SubscribeEvent
	public static void onEffectAdded(MobEffectEvent.Added event) {
		if (!(event.getEffectInstance().m_19544_() instanceof ShrinkEffect effect))
			return;
		// A Mob passes only if m_5776_ on its level and m_6162_ are both false and m_6084_ is
		// true; any other entity is left untouched.
		if (!(event.getEntity() instanceof Mob mob) || mob.m_9236_().m_5776_() || mob.m_6162_() || !mob.m_6084_())
			return;
		EntityType<? extends Mob> target = effect.isGrow() ? growTarget(mob) : shrinkTarget(mob);
		if (target == null)
			return;
		// From here on only converted is used, so the particles and sound appear at the new
		// entity.
		Mob converted = mob.m_21406_(target, true);
		if (converted == null) {
			LOGGER.warn("[villiputian] {} -> {} の convertTo が null を返した", mob.m_6095_(), target);
			return;
		}
		// 14 particles spread 0.3, 0.4, 0.3 around a point half a block above the new mob, and the
		// sound pitch is 0.7 for growing and 1.4 for shrinking.
		if (converted.m_9236_() instanceof ServerLevel level) {
			level.m_8767_(ParticleTypes.f_123759_, converted.m_20185_(), converted.m_20186_() + 0.5,
					converted.m_20189_(), 14, 0.3, 0.4, 0.3, 0.02);
			level.m_5594_(null, converted.m_20183_(), SoundEvents.f_11887_, SoundSource.NEUTRAL, 1.0F,
					effect.isGrow() ? 0.7F : 1.4F);
		}
	}

	@Nullable
	private static EntityType<? extends Mob> shrinkTarget(Mob mob) {
		// The chain runs GIGANTOLOGER to BRUTE to f_20492_ to VILLIPUTIAN, plus two single steps.
		// Shrinking a BRUTE twice ends at VILLIPUTIAN, and one more shrink returns null.
		EntityType<?> type = mob.m_6095_();
		if (type == GigantagerRegistry.GIGANTOLOGER.get())
			return BruteRegistry.BRUTE.get();
		if (type == BruteRegistry.BRUTE.get())
			return EntityType.f_20492_;
		if (type == EntityType.f_20492_)
			return VilliputianRegistry.VILLIPUTIAN.get();
		if (type == EntityType.f_20493_)
			return VilliputianRegistry.ILLIPUTIAN.get();
		if (type == EntityType.f_20518_)
			return VilliputianRegistry.SCAVENGER.get();
		return null;
	}

	@Nullable
	private static EntityType<? extends Mob> growTarget(Mob mob) {
		// Only the last step of each shrink chain is reversed: VILLIPUTIAN grows back to f_20492_,
		// but f_20492_ has no entry here, so growing it stops there.
		EntityType<?> type = mob.m_6095_();
		if (type == VilliputianRegistry.VILLIPUTIAN.get())
			return EntityType.f_20492_;
		if (type == VilliputianRegistry.ILLIPUTIAN.get())
			return EntityType.f_20493_;
		if (type == VilliputianRegistry.SCAVENGER.get())
			return EntityType.f_20518_;
		return null; // それ以外は肥大化しない
	}
}
