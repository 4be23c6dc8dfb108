/*
 * Handles Forge events that set hostile mobs and the guardians, BruteEntity and
 * GigantologerEntity, against each other. The same events keep entities that pass isVillageSide
 * from targeting one another and turn a brute killed by a zombie into a ZombieVillagerBruteEntity.
 * The target selector field is resolved once by reflection; when neither candidate name resolves,
 * onJoin adds nothing, while the other handlers still run. Guardians periodically pull nearby
 * hostile mobs' targets onto themselves, hostile mobs they strike switch to them, and player
 * attacks on village-side entities set nearby guardians against the player.
 */
package net.mcreator.thestrongvindicator.entity;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.thestrongvindicator.init.BruteRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class VillageEvents {
	/**
	 * Resolved once when the class loads; it holds null when no candidate name matches, which
	 * makes onJoin return early.
	 */
	private static final Field TARGET_SELECTOR = findTargetSelectorField();

	/**
	 * Tries the names in order and returns the first field found; a failed lookup moves on to the
	 * next name, and null comes back when both fail.
	 */
	private static Field findTargetSelectorField() {
		String[] candidates = {"f_21346_", "targetSelector"};
		for (String name : candidates) {
			try {
				return ObfuscationReflectionHelper.findField(Mob.class, name);
			} catch (Exception ignored) {
			}
		}
		return null;
	}

	/**
	 * Target goal that accepts only Mob instances which are BruteEntity or GigantologerEntity;
	 * onJoin adds it at priority 1 to hostile mobs.
	 */
	public static class GuardianTargetGoal extends NearestAttackableTargetGoal<Mob> {
		public GuardianTargetGoal(Mob guardian) {
			super(guardian, Mob.class, 10, true, false,
					entity -> entity instanceof BruteEntity || entity instanceof GigantologerEntity);
		}
	}

	/**
	 * Works on the server side only. It skips non-Mob entities, those
	 * GigantologerEntity.isHostileMob rejects, and EnderMan. The scan over m_148105_ stops a
	 * second GuardianTargetGoal being added when the same mob joins again, and any reflection or
	 * cast failure leaves the mob unchanged.
	 */
	@SubscribeEvent
	public static void onJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().m_5776_())
			return;
		if (TARGET_SELECTOR == null)
			return;

		if (!(event.getEntity() instanceof Mob mob))
			return;
		if (!GigantologerEntity.isHostileMob(mob))
			return;
		if (mob instanceof EnderMan)
			return;

		try {
			GoalSelector selector = (GoalSelector) TARGET_SELECTOR.get(mob);
			if (selector == null)
				return;
			boolean already = selector.m_148105_().stream()
					.anyMatch(g -> g.m_26015_() instanceof GuardianTargetGoal);
			if (already)
				return;
			selector.m_25352_(1, new GuardianTargetGoal(mob));
		} catch (Exception e) {
			// goal injection best-effort
		}
	}

	private static boolean isGuardian(Mob mob) {
		return mob instanceof BruteEntity || mob instanceof GigantologerEntity;
	}

	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().f_46443_)
			return;
		// Continues only when f_19797_ is a multiple of 20, such as 0, 20 or 40, so the area scan
		// below does not run on every call.
		if (entity.f_19797_ % 20 != 0)
			return;

		if (!(entity instanceof Mob guardian) || !isGuardian(guardian))
			return;

		// Candidates are other hostile mobs for which m_6084_ is true and m_142582_(guardian)
		// holds, excluding EnderMan, inside a box around the guardian widened by 20, 8 and 20.
		List<Mob> nearby = guardian.m_9236_().m_6443_(Mob.class,
				guardian.m_20191_().m_82377_(20.0, 8.0, 20.0),
				candidate -> candidate != guardian && candidate.m_6084_()
						&& !(candidate instanceof EnderMan)
						&& GigantologerEntity.isHostileMob(candidate)
						&& candidate.m_142582_(guardian));

		// A mob with no target always switches to the guardian. One with another target switches
		// only when m_20280_ gives a smaller value for the guardian than for that target, and a
		// mob already targeting this guardian is never reset.
		for (Mob mob : nearby) {
			LivingEntity currentTarget = mob.m_5448_();
			if (currentTarget == null || (currentTarget != guardian
					&& mob.m_20280_(guardian) < mob.m_20280_(currentTarget))) {
				mob.m_6710_(guardian);
			}
		}
	}

	/**
	 * When a guardian is the m_7639_ entity of an attack on a hostile mob, the victim receives the
	 * guardian through both m_6703_ and m_6710_; a victim already targeting it is skipped.
	 */
	@SubscribeEvent
	public static void onGuardianHitsMob(LivingAttackEvent event) {
		if (event.getEntity().m_9236_().m_5776_())
			return;
		if (!(event.getSource().m_7639_() instanceof Mob guardian) || !isGuardian(guardian))
			return;
		if (!(event.getEntity() instanceof Mob victim))
			return;
		if (!GigantologerEntity.isHostileMob(victim))
			return;
		if (victim.m_5448_() == guardian)
			return;
		victim.m_6703_(guardian);
		victim.m_6710_(guardian);
	}

	/**
	 * Searches within 32 of the victim. Each GigantologerEntity or BruteEntity reacts if it is the
	 * victim itself or if m_142582_(player) is true: gigantologers call angerAt, while brutes get
	 * the player's m_20148_ through m_6925_ followed by m_6825_.
	 */
	@SubscribeEvent
	public static void onPlayerAttackVillageSide(LivingAttackEvent event) {
		LivingEntity victim = event.getEntity();
		if (victim.m_9236_().m_5776_())
			return;
		if (!(event.getSource().m_7639_() instanceof Player player))
			return;
		if (!GigantologerEntity.isVillageSide(victim))
			return;
		AABB box = victim.m_20191_().m_82400_(32.0);
		for (GigantologerEntity g : victim.m_9236_().m_45976_(GigantologerEntity.class, box)) {
			if (g == victim || g.m_142582_(player))
				g.angerAt(player);
		}
		for (BruteEntity b : victim.m_9236_().m_45976_(BruteEntity.class, box)) {
			if (b == victim || b.m_142582_(player)) {
				b.m_6925_(player.m_20148_());
				b.m_6825_();
			}
		}
	}

	/**
	 * Cancels only when both the entity and its new target pass isVillageSide; a null new target
	 * always goes through.
	 */
	@SubscribeEvent
	public static void onChangeTarget(LivingChangeTargetEvent event) {
		LivingEntity newTarget = event.getNewTarget();
		if (newTarget != null && GigantologerEntity.isVillageSide(newTarget) && GigantologerEntity.isVillageSide(event.getEntity()))
			event.setCanceled(true);
	}

	/**
	 * Converts only on a ServerLevel and only when the source's m_7639_ or m_7640_ is a Zombie. A
	 * null result from m_21406_ ends the handler before the m_6518_ setup and the level event;
	 * that event is sent only when m_20067_ is false.
	 */
	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof BruteEntity brute))
			return;
		Level level = brute.m_9236_();
		if (!(level instanceof ServerLevel serverLevel))
			return;

		if (!(event.getSource().m_7639_() instanceof Zombie) && !(event.getSource().m_7640_() instanceof Zombie))
			return;

		ZombieVillagerBruteEntity zombie = brute.m_21406_(
				BruteRegistry.ZOMBIE_VILLAGER_BRUTE.get(), false);
		if (zombie == null)
			return;

		zombie.m_6518_(serverLevel, serverLevel.m_6436_(zombie.m_20183_()), MobSpawnType.CONVERSION, null, null);

		if (!brute.m_20067_())
			serverLevel.m_5898_(null, 1026, brute.m_20183_(), 0);
	}
}
