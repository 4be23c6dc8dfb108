package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Drives the side effects of hypnosis:
 *  - a particle aura on bewitched / confused mobs,
 *  - retargeting confused mobs onto nearby enemies,
 *  - and confused mobs refusing to attack their owner or its other confused mobs.
 * All state is read from timers in the mob's persistent data.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class HypnotistEvents {

	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		// Hypnosis is handled only on the server side; the ServerLevel cast below relies on this check.
		if (!(event.getEntity() instanceof Mob mob) || mob.m_9236_().f_46443_) return;
		CompoundTag data = mob.getPersistentData();
		// Mobs with neither timer key leave here cheaply, before any other work.
		if (!data.m_128441_(HypnoUtil.KEY_HOSTILE_UNTIL)
				&& !data.m_128441_(HypnoUtil.KEY_OWNER_UNTIL)) return;
		// Uses each mob's own tick counter, so mobs are spread over different ticks. An expiry can
		// be noticed up to 9 ticks late.
		if (mob.f_19797_ % 10 != 0) return; // every 0.5s

		ServerLevel level = (ServerLevel) mob.m_9236_();
		// Both timers hold absolute game times, not durations, so they are compared with the
		// current time.
		long now = level.m_46467_();

		// Bewitched: keep its hostile goals in place and show particles until the timer runs out.
		if (data.m_128441_(HypnoUtil.KEY_HOSTILE_UNTIL)) {
			if (data.m_128454_(HypnoUtil.KEY_HOSTILE_UNTIL) <= now) {
				// Removing the key stops this mob from being processed again, unless its other
				// timer is still set.
				data.m_128473_(HypnoUtil.KEY_HOSTILE_UNTIL);
				mob.m_21573_().m_26573_();
			} else {
				HypnoUtil.ensureGoals(mob);
				level.m_8767_(ParticleTypes.f_123771_, mob.m_20185_(), mob.m_20186_() + mob.m_20206_() + 0.2,
						mob.m_20189_(), 3, 0.25, 0.1, 0.25, 0.0);
			}
		}

		// Confused: show particles and retarget the nearest enemy mob not owned by the same owner.
		if (data.m_128441_(HypnoUtil.KEY_OWNER_UNTIL)) {
			if (data.m_128454_(HypnoUtil.KEY_OWNER_UNTIL) <= now) {
				// Both owner keys are removed together, so an expired mob is never treated as
				// friendly to its old owner.
				data.m_128473_(HypnoUtil.KEY_OWNER_UNTIL);
				data.m_128473_(HypnoUtil.KEY_OWNER);
				mob.m_6710_(null);
			} else if (data.m_128403_(HypnoUtil.KEY_OWNER)) {
				UUID owner = data.m_128342_(HypnoUtil.KEY_OWNER);
				level.m_8767_(ParticleTypes.f_123809_, mob.m_20185_(), mob.m_20186_() + mob.m_20206_() + 0.3,
						mob.m_20189_(), 4, 0.3, 0.2, 0.3, 0.1);
				LivingEntity current = mob.m_5448_();
				// Retargets only when there is no live target, or when the current one is on the
				// owner's side.
				if (current == null || !current.m_6084_() || isFriendly(current, owner)) {
					List<Mob> candidates = level.m_6443_(Mob.class, mob.m_20191_().m_82400_(16.0),
							e -> e != mob && e instanceof Enemy && e.m_6084_()
									&& !owner.equals(HypnoUtil.getOwner(e)));
					candidates.stream().min(Comparator.comparingDouble(e -> mob.m_20280_(e)))
							.ifPresent(mob::m_6710_);
				}
			}
		}
	}

	/** A confused mob must not target its owner or another mob with the same owner. */
	@SubscribeEvent
	public static void onChangeTarget(LivingChangeTargetEvent event) {
		if (!(event.getEntity() instanceof Mob mob)) return;
		LivingEntity newTarget = event.getNewTarget();
		// A null target, meaning the target is being cleared, is always allowed.
		if (newTarget == null) return;
		UUID owner = HypnoUtil.getOwner(mob);
		if (owner == null) return;
		if (isFriendly(newTarget, owner)) {
			event.setCanceled(true);
		}
	}

	private static boolean isFriendly(LivingEntity entity, UUID owner) {
		if (entity.m_20148_().equals(owner)) return true;          // the owner itself
		// Only Mobs can be owned; a non-Mob counts as friendly only when it is the owner itself.
		return entity instanceof Mob other && owner.equals(HypnoUtil.getOwner(other)); // confused ally
	}
}
