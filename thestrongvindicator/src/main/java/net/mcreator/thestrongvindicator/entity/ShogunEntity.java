/*
 * A boss illager that fights with a katana up close and a three-arrow bow volley at range, casts
 * three spells (a self-applied effect burst, travelling slash waves and a two-minion summon), and
 * uses potions once its health drops below half. Each m_8024_ call refreshes the boss bar, refills
 * empty hands, syncs the combat flag, flips between bow and melee mode, counts down cooldowns,
 * advances slash waves and draws the buff aura. The bow and melee goals both read bowMode, so at
 * most one of them can run. The potion goal sets a synced potion state that the spell goals check
 * so they don't start mid-potion, and ensureWeapons checks it so a held potion is left alone. Only
 * the minion UUID list and the summon cooldown are written to and read from the save tag.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.ShogunRegistry;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShogunEntity extends SpellcasterIllager implements RangedAttackMob {

	/**
	 * Both distances are in blocks and are squared before use. Starting bow mode beyond 12 but
	 * leaving it only within 8 leaves a 4-block band where the current mode holds, so a target
	 * near one boundary doesn't make it flip every update.
	 */
	private static final double BOW_START_DISTANCE = 12.0;
	private static final double MELEE_RESUME_DISTANCE = 8.0;
	/**
	 * Counted in updateCombatMode calls; bow mode can't end before this many have passed.
	 */
	private static final int BOW_MIN_TICKS = 140;
	/**
	 * Reset to this value on every update while any summoned minion lives, so the countdown starts
	 * only after the last one is gone.
	 */
	private static final int BLADEMASTER_RESUMMON_DELAY = 400;
	/**
	 * Below half of max health the potion goal may start and the slash spell fans out into three
	 * waves.
	 */
	private static final float POTION_LOW_HEALTH_RATIO = 0.5f;
	/**
	 * Set when the potion goal stops, whether it drank or threw, and counted down once per m_8024_
	 * call.
	 */
	private static final int POTION_COOLDOWN_TICKS = 160;
	/**
	 * The throw timer starts at 20 + 8 = 28; after 20 decrements it reaches 8 and the potion is
	 * thrown, and the goal keeps running for 8 more decrements until the timer hits 0.
	 */
	private static final int THROW_WINDUP_TICKS = 20;
	private static final int THROW_FOLLOW_TICKS = 8;
	/**
	 * Values stored in DATA_POTION_STATE; anything other than POTION_NONE counts as busy.
	 */
	public static final int POTION_NONE = 0;
	public static final int POTION_DRINKING = 1;
	public static final int POTION_THROWING = 2;

	/**
	 * Each wave does 10 damage and has 16 updates of life. At two 0.75-block steps per update it
	 * can travel 16 × 1.5 = 24 blocks. The tilt, in radians, sets how steeply the particle
	 * crescent leans.
	 */
	private static final float SLASH_DAMAGE = 10.0f;
	private static final double SLASH_SPEED = 1.5;
	private static final int SLASH_LIFE = 16;
	private static final double SLASH_TILT = 0.6;

	/**
	 * Synced keys, given their defaults in m_8097_; m_6768_ reads the combat flag when choosing an
	 * arm pose.
	 */
	private static final EntityDataAccessor<Boolean> DATA_IN_COMBAT = SynchedEntityData.m_135353_(ShogunEntity.class,
			EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> DATA_POTION_STATE = SynchedEntityData.m_135353_(ShogunEntity.class,
			EntityDataSerializers.f_135028_);

	/**
	 * Progress is set from the health ratio each update; players are added and removed in m_6452_
	 * and m_6457_.
	 */
	private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED,
			BossEvent.BossBarOverlay.NOTCHED_10);
	/**
	 * bowTicks counts updates spent in bow mode and is zeroed on every mode change.
	 */
	private boolean bowMode = false;
	private int bowTicks = 0;
	/**
	 * Live slash waves, moved and pruned only on the server in tickSlashWaves.
	 */
	private final List<SlashWave> waves = new ArrayList<>();
	/**
	 * UUIDs of summoned minions; entries whose entity is missing or dead are dropped by
	 * hasLivingSummonedBlademaster.
	 */
	private final List<UUID> summonedBlademasters = new ArrayList<>();
	private int blademasterCooldown = 0;
	private int potionCooldown = 0;

	public ShogunEntity(EntityType<? extends ShogunEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 150;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base monster attribute set and overrides six values.
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.36).m_22268_(Attributes.f_22277_, 32).m_22268_(Attributes.f_22276_, 150).m_22268_(Attributes.f_22281_, 12)
				.m_22268_(Attributes.f_22284_, 8).m_22268_(Attributes.f_22278_, 0.7);
	}

	protected void m_8097_() {
		super.m_8097_();
		// The base class defines its keys first; these two then get their starting values of false
		// and POTION_NONE.
		this.f_19804_.m_135372_(DATA_IN_COMBAT, false);
		this.f_19804_.m_135372_(DATA_POTION_STATE, POTION_NONE);
	}

	private boolean isInCombat() {
		return this.f_19804_.m_135370_(DATA_IN_COMBAT);
	}

	public int getPotionState() {
		return this.f_19804_.m_135370_(DATA_POTION_STATE);
	}

	private void setPotionState(int state) {
		this.f_19804_.m_135381_(DATA_POTION_STATE, state);
	}

	/**
	 * Checked by all four goals that can start spells or potions, so a potion action never
	 * overlaps a spell and potion actions never stack.
	 */
	private boolean isPotionBusy() {
		return this.getPotionState() != POTION_NONE;
	}

	protected void m_8099_() {
		// Lower numbers win. The casting and potion goals share 1, and the bow and melee goals
		// share 2 and are kept apart only by bowMode. The spells are tried in the order battle
		// cry, slash, summon.
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new ShogunEntity.ShogunCastingSpellGoal());
		this.f_21345_.m_25352_(1, new ShogunEntity.ShogunPotionGoal());
		this.f_21345_.m_25352_(2, new ShogunEntity.ShogunBowGoal(this));
		this.f_21345_.m_25352_(2, new ShogunEntity.ShogunMeleeGoal(this));
		this.f_21345_.m_25352_(4, new ShogunEntity.BattleCrySpellGoal());
		this.f_21345_.m_25352_(5, new ShogunEntity.IaiSlashSpellGoal());
		this.f_21345_.m_25352_(6, new ShogunEntity.SummonBlademasterSpellGoal());
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0f, 1.0f));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0f));
		// Target goals: retaliation first, then players, then villagers and golems.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true).m_26146_(300));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false).m_26146_(300));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
	}

	protected void m_8024_() {
		super.m_8024_();
		// Health over max health gives the bar a fraction from 0 to 1.
		this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
		this.ensureWeapons();
		// True whenever any target is set, even a dead one; updateCombatMode below also requires
		// the target to be alive.
		this.f_19804_.m_135381_(DATA_IN_COMBAT, this.m_5448_() != null);
		this.updateCombatMode();
		this.tickBlademasterCooldown();
		if (this.potionCooldown > 0) {
			--this.potionCooldown;
		}

		this.tickSlashWaves();
		this.tickBuffAura();
	}

	/**
	 * Puts the katana back into an empty main hand, or into a main hand still holding either
	 * potion item after the potion state has returned to POTION_NONE, and puts a bow into an empty
	 * offhand.
	 */
	private void ensureWeapons() {
		ItemStack main = this.m_21205_();
		// a potion still in hand while no potion action is running is swapped back for the katana
		boolean potionLeftover = this.getPotionState() == POTION_NONE && (main.m_150930_(Items.f_42589_) || main.m_150930_(Items.f_42736_));
		if (main.m_41619_() || potionLeftover) {
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ShogunRegistry.KATANA.get()));
			this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
		}

		if (this.m_21206_().m_41619_()) {
			this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42411_));
			this.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
		}
	}

	// switches to the bow beyond 12 blocks, back to melee within 8 blocks after a minimum time in bow mode
	private void updateCombatMode() {
		LivingEntity target = this.m_5448_();
		if (target != null && target.m_6084_()) {
			// Squared distance. For example, a target 10 blocks away gives 100, which is under
			// 144, so melee mode stays.
			double d = this.m_20280_(target);
			if (!this.bowMode) {
				// The distance here is squared.
				if (d > BOW_START_DISTANCE * BOW_START_DISTANCE) {
					this.bowMode = true;
					this.bowTicks = 0;
				}
			} else {
				// Example: once bow mode starts, a target that closes to 5 blocks (25 < 64) after
				// 100 updates keeps bow mode until bowTicks reaches 140.
				++this.bowTicks;
				if (this.bowTicks >= BOW_MIN_TICKS && d < MELEE_RESUME_DISTANCE * MELEE_RESUME_DISTANCE) {
					this.bowMode = false;
					this.bowTicks = 0;
				}
			}
		} else {
			// No living target drops straight back to melee, so the next fight starts in melee.
			this.bowMode = false;
			this.bowTicks = 0;
		}
	}

	private boolean isBowMode() {
		return this.bowMode;
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor) {
		ItemStack arrowStack = new ItemStack(Items.f_42412_);

		for (int i = 0; i < 3; ++i) {
			AbstractArrow arrow = ProjectileUtil.m_37300_(this, arrowStack, distanceFactor);
			arrow.m_36781_(arrow.m_36789_() + 1.5);
			arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
			double dx = target.m_20185_() - this.m_20185_();
			// The aim point is a third of the way up the target. The horizontal offset is measured
			// from the shooter, but the height is measured from the arrow.
			double dy = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
			double dz = target.m_20189_() - this.m_20189_();
			double h = Math.sqrt(dx * dx + dz * dz);
			// Raising the aim by 0.2 × horizontal distance arcs the shot; a target 10 blocks away
			// is aimed 2 blocks higher.
			arrow.m_6686_(dx, dy + h * 0.2, dz, 1.8f, i == 0 ? 2.0f : 8.0f);
			this.m_9236_().m_7967_(arrow);
		}

		this.m_5496_(SoundEvents.f_12382_, 1.0f, 1.0f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
	}

	/**
	 * Server only. Each wave takes two 0.75-block steps per update, and each step tests the block
	 * at its new position. A block with a non-empty collision shape stops the wave (burst effects,
	 * then removal) and skips the second step. Otherwise the wave hits entities around the point.
	 */
	private void tickSlashWaves() {
		if (!this.waves.isEmpty()) {
			if (this.m_9236_() instanceof ServerLevel server) {
				Iterator<SlashWave> it = this.waves.iterator();

				while (it.hasNext()) {
					SlashWave wave = it.next();
					boolean blocked = false;

					for (int step = 0; step < 2 && !blocked; ++step) {
						wave.pos = wave.pos.m_82549_(wave.dir.m_82490_(0.75));
						BlockPos bp = BlockPos.m_274446_(wave.pos);
						if (!server.m_8055_(bp).m_60812_(server, bp).m_83281_()) {
							blocked = true;
						} else {
							this.hitWithSlash(server, wave);
						}
					}

					// Life drops once per update, however many steps were taken.
					--wave.life;
					if (blocked) {
						server.m_8767_(ParticleTypes.f_123797_, wave.pos.f_82479_, wave.pos.f_82480_, wave.pos.f_82481_, 24, 0.6, 0.6, 0.6, 0.4);
						server.m_8767_(ParticleTypes.f_123766_, wave.pos.f_82479_, wave.pos.f_82480_, wave.pos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
						server.m_5594_(null, BlockPos.m_274446_(wave.pos), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.0f, 0.6f);
						// Removing through the iterator avoids changing the list while it is being
						// walked.
						it.remove();
					} else if (wave.life <= 0) {
						it.remove();
					} else {
						this.spawnSlashParticles(server, wave);
						// Surviving waves reach this branch with life 15 down to 1, so the sound
						// plays at 12, 8 and 4.
						if (wave.life % 4 == 0) {
							server.m_5594_(null, BlockPos.m_274446_(wave.pos), SoundEvents.f_12317_, SoundSource.HOSTILE, 0.7f, 1.5f);
						}
					}
				}
			}

		}
	}

	private void hitWithSlash(ServerLevel server, SlashWave wave) {
		// A 3.2 × 3.0 × 3.2 box centred on the wave point.
		AABB box = (new AABB(wave.pos, wave.pos)).m_82377_(1.6, 1.5, 1.6);

		for (LivingEntity victim : server.m_6443_(LivingEntity.class, box,
				e -> e != this && e.m_6084_() && !(e instanceof Raider) && !this.m_7307_(e))) {
			// The set rejects entity ids already damaged, so each victim is hurt once per wave
			// even though the box is tested twice per update. The three fanned waves keep separate
			// sets, so one victim can be hit by more than one of them.
			if (wave.hit.add(victim.m_19879_())) {
				victim.m_6469_(this.m_269291_().m_269333_(this), SLASH_DAMAGE);
				// Knockback pushes away from the given x/z, so passing the negated direction
				// pushes the victim along the wave's path.
				victim.m_147240_(1.0, -wave.dir.f_82479_, -wave.dir.f_82481_);
				server.m_8767_(ParticleTypes.f_123797_, victim.m_20185_(), victim.m_20227_(0.5), victim.m_20189_(), 18, 0.4, 0.5, 0.4, 0.35);
				server.m_8767_(ParticleTypes.f_123766_, victim.m_20185_(), victim.m_20227_(0.5), victim.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
				server.m_5594_(null, victim.m_20183_(), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.0f, 0.8f);
			}
		}

	}

	private void spawnSlashParticles(ServerLevel server, SlashWave wave) {
		// perp is dir turned 90° in the horizontal plane. normal tilts it upward by SLASH_TILT,
		// about 0.825 sideways and 0.565 up. If dir is a unit vector, normal stays unit length.
		Vec3 perp = new Vec3(-wave.dir.f_82481_, 0.0, wave.dir.f_82479_);
		Vec3 normal = perp.m_82490_(Math.cos(SLASH_TILT)).m_82520_(0.0, Math.sin(SLASH_TILT), 0.0);
		double radius = 2.4;
		int half = 6;

		// crescent-shaped arc trailing behind the wave front
		for (int i = -half; i <= half; ++i) {
			// Thirteen points from −70° to +70°, about 11.7° apart. At the tips side = sin 70° ×
			// 2.4 ≈ 2.26 and back = (1 − cos 70°) × 2.4 ≈ 1.58, so the arc curves back from the
			// front.
			double theta = i * (Math.toRadians(70.0) / half);
			double side = Math.sin(theta) * radius;
			double back = (1.0 - Math.cos(theta)) * radius;
			Vec3 p = wave.pos.m_82549_(normal.m_82490_(side)).m_82546_(wave.dir.m_82490_(back));
			if (Math.abs(i) == half) {
				server.m_8767_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0.02);
			} else {
				// With a count of 0 the offset arguments act as a motion direction, so these
				// particles drift back against the wave's travel.
				server.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 0, -wave.dir.f_82479_ * 0.08, 0.0, -wave.dir.f_82481_ * 0.08, 1.0);
			}

			// The seven even indices also draw an inner arc at 60% size, pulled 0.6 further back.
			if (i % 2 == 0) {
				Vec3 q = wave.pos.m_82549_(normal.m_82490_(side * 0.6)).m_82546_(wave.dir.m_82490_(back * 0.6 + 0.6));
				server.m_8767_(ParticleTypes.f_123762_, q.f_82479_, q.f_82480_, q.f_82481_, 1, 0.05, 0.05, 0.05, 0.01);
			}
		}

		server.m_8767_(ParticleTypes.f_123797_, wave.pos.f_82479_, wave.pos.f_82480_, wave.pos.f_82481_, 3, 0.8, 0.8, 0.8, 0.15);
	}

	private void tickBuffAura() {
		if (this.m_9236_() instanceof ServerLevel server) {
			// Runs only while the effect applied by the battle cry is active, and only on every
			// other value of f_19797_.
			if (this.m_21023_(MobEffects.f_19600_) && this.f_19797_ % 2 == 0) {
				double base = this.f_19797_ * 0.45;
				// Two particles on opposite sides of a 0.9-block circle turn 0.45 radians per
				// counter step and climb 0 to 2.4 blocks over each 20-step cycle. At a counter of
				// 30, rise = 10 / 20 × 2.4 = 1.2.
				double rise = this.f_19797_ % 20 / 20.0 * 2.4;

				for (int i = 0; i < 2; ++i) {
					double a = base + i * Math.PI;
					server.m_8767_(ParticleTypes.f_123744_, this.m_20185_() + Math.cos(a) * 0.9, this.m_20186_() + rise, this.m_20189_() + Math.sin(a) * 0.9, 1, 0.0, 0.02, 0.0, 0.01);
				}

				if (this.f_19797_ % 8 == 0) {
					server.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 3, 0.5, 0.8, 0.5, 0.0);
				}
			}

		}
	}

	private void burstBattleCry(ServerLevel server) {
		int points = 28;

		for (int i = 0; i < points; ++i) {
			// 28 directions about 12.9° apart. With count 0, dx and dz become each particle's
			// outward motion, scaled by the last argument.
			double a = i * (Math.PI * 2.0 / points);
			double dx = Math.cos(a);
			double dz = Math.sin(a);
			server.m_8767_(ParticleTypes.f_123744_, this.m_20185_() + dx * 0.8, this.m_20186_() + 0.1, this.m_20189_() + dz * 0.8, 0, dx, 0.06, dz, 0.4);
			if (i % 2 == 0) {
				server.m_8767_(ParticleTypes.f_123755_, this.m_20185_() + dx * 0.8, this.m_20186_() + 0.1, this.m_20189_() + dz * 0.8, 0, dx, 0.02, dz, 0.25);
			}
		}

		// A column of 12 puffs, 0.22 blocks apart, reaching about 2.4 blocks up.
		for (int i = 0; i < 12; ++i) {
			server.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + i * 0.22, this.m_20189_(), 2, 0.3, 0.05, 0.3, 0.04);
		}

		server.m_8767_(ParticleTypes.f_123792_, this.m_20185_(), this.m_20186_() + 2.4, this.m_20189_(), 6, 0.4, 0.2, 0.4, 0.0);
		server.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 14, 0.6, 0.8, 0.6, 0.0);
	}

	private boolean hasLivingSummonedBlademaster() {
		if (this.m_9236_() instanceof ServerLevel server) {
			// This prunes the shared list as a side effect. A UUID that the level can't find, for
			// example an unloaded minion, is dropped as if the minion had died.
			this.summonedBlademasters.removeIf(id -> {
				Entity e = server.m_8791_(id);
				return e == null || !e.m_6084_();
			});
			return !this.summonedBlademasters.isEmpty();
		} else {
			return false;
		}
	}

	private boolean canSummonBlademasters() {
		return !this.hasLivingSummonedBlademaster() && this.blademasterCooldown <= 0;
	}

	// the re-summon delay only starts counting down once all summoned blademasters are gone
	private void tickBlademasterCooldown() {
		// Example: once the last minion dies the counter starts at 400, so 400 more updates pass
		// before another summon.
		if (this.hasLivingSummonedBlademaster()) {
			this.blademasterCooldown = BLADEMASTER_RESUMMON_DELAY;
		} else if (this.blademasterCooldown > 0) {
			--this.blademasterCooldown;
		}

	}

	private BlockPos findSummonPos(ServerLevel server) {
		// Up to 12 random tries. Each uses a random angle and a distance from 2.5 up to 4.5 blocks
		// at the shogun's own height, and accepts a spot whose feet and head blocks have empty
		// collision shapes and whose block below does not.
		for (int attempt = 0; attempt < 12; ++attempt) {
			double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
			double dist = 2.5 + this.f_19796_.m_188500_() * 2.0;
			BlockPos p = BlockPos.m_274561_(this.m_20185_() + Math.cos(angle) * dist, this.m_20186_(), this.m_20189_() + Math.sin(angle) * dist);
			boolean feetFree = server.m_8055_(p).m_60812_(server, p).m_83281_();
			boolean headFree = server.m_8055_(p.m_7494_()).m_60812_(server, p.m_7494_()).m_83281_();
			boolean ground = !server.m_8055_(p.m_7495_()).m_60812_(server, p.m_7495_()).m_83281_();
			if (feetFree && headFree && ground) {
				return p;
			}
		}

		// When all tries fail, the minion is placed at the shogun's own block.
		return this.m_20183_();
	}

	public void m_7895_(int wave, boolean unused) {
	}

	public AbstractIllager.IllagerArmPose m_6768_() {
		// Checked in this order. The crossed pose needs all three of m_5912_, f_20911_ and
		// isInCombat to be false. Otherwise the bow pose needs an item in use that is a bow.
		if (this.m_33736_()) {
			return IllagerArmPose.SPELLCASTING;
		} else if (this.m_37888_()) {
			return IllagerArmPose.CELEBRATING;
		} else if (!this.m_5912_() && !this.f_20911_ && !this.isInCombat()) {
			return IllagerArmPose.CROSSED;
		} else {
			return this.m_6117_() && this.m_21211_().m_150930_(Items.f_42411_) ? IllagerArmPose.BOW_AND_ARROW : IllagerArmPose.ATTACKING;
		}
	}

	public void m_6452_(ServerPlayer player) {
		// Adds the player to the boss bar; m_6457_ below removes them again.
		super.m_6452_(player);
		this.bossEvent.m_6539_(player);
	}

	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossEvent.m_6543_(player);
	}

	public void m_6593_(@Nullable Component name) {
		super.m_6593_(name);
		// Keeps the boss bar title in step with the entity's name.
		this.bossEvent.m_6456_(this.m_5446_());
	}

	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Each UUID is written as its own tag. bowMode, the waves and the potion cooldown are not
		// saved, so they start fresh after a reload.
		ListTag list = new ListTag();
		for (UUID id : this.summonedBlademasters) {
			list.add(NbtUtils.m_129226_(id));
		}

		tag.m_128365_("SummonedBlademasters", list);
		tag.m_128405_("BlademasterCooldown", this.blademasterCooldown);
	}

	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (this.m_8077_()) {
			this.bossEvent.m_6456_(this.m_5446_());
		}

		// Cleared first so that loading into an existing entity doesn't add duplicate UUIDs. A
		// missing cooldown key reads as 0.
		this.summonedBlademasters.clear();
		this.blademasterCooldown = tag.m_128451_("BlademasterCooldown");
		// 11 is the NBT int-array type id, the form NbtUtils writes each UUID in; entries of any
		// other type yield an empty list.
		ListTag list = tag.m_128437_("SummonedBlademasters", 11);

		for (int i = 0; i < list.size(); ++i) {
			this.summonedBlademasters.add(NbtUtils.m_129233_(list.get(i)));
		}

	}

	public boolean m_7307_(Entity entity) {
		if (super.m_7307_(entity)) {
			return true;
		} else {
			// other illagers count as allies when neither side is on a team
			if (entity instanceof LivingEntity living) {
				if (living.m_6336_() == MobType.f_21643_) {
					return this.m_5647_() == null && entity.m_5647_() == null;
				}
			}

			return false;
		}
	}

	protected SoundEvent m_7894_() {
		return SoundEvents.f_11862_;
	}

	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_11861_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11866_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_11864_;
	}

	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		// Same loadout that ensureWeapons restores later: katana in the main hand and bow in the
		// offhand.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ShogunRegistry.KATANA.get()));
		this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42411_));
		this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
		this.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// m_188503_(n) returns 0 to n − 1. With looting 3, for example, the first stack holds
		// 24–48 + 12 = 36–60 items. The counts here add up to six stacks.
		this.m_19983_(new ItemStack(Items.f_42616_, 24 + this.f_19796_.m_188503_(25) + looting * 4));
		this.m_19983_(new ItemStack(Items.f_42415_, 4 + this.f_19796_.m_188503_(5) + looting));
		this.m_19983_(new ItemStack(Items.f_42418_, 2 + this.f_19796_.m_188503_(3)));
		this.m_19983_(new ItemStack(Items.f_42417_, 12 + this.f_19796_.m_188503_(13) + looting * 2));
		this.m_19983_(new ItemStack(Items.f_42437_));
		this.m_19983_(new ItemStack(Items.f_42747_));
		// Two independent rolls, each at 25% plus 5% per looting level, so 40% at looting 3, for
		// the enchanted katana and the named bow.
		if (this.f_19796_.m_188501_() < 0.25f + 0.05f * looting) {
			ItemStack katana = new ItemStack(ShogunRegistry.KATANA.get());
			katana.m_41663_(Enchantments.f_44977_, 5);
			katana.m_41663_(Enchantments.f_44986_, 3);
			katana.m_41663_(Enchantments.f_44982_, 3);
			katana.m_41663_(Enchantments.f_44962_, 1);
			this.m_19983_(katana);
		}

		if (this.f_19796_.m_188501_() < 0.25f + 0.05f * looting) {
			ItemStack bow = new ItemStack(Items.f_42411_);
			bow.m_41714_(Component.m_237113_("Shogun's Bow"));
			bow.m_41663_(Enchantments.f_44988_, 5);
			bow.m_41663_(Enchantments.f_44986_, 3);
			bow.m_41663_(Enchantments.f_44990_, 1);
			this.m_19983_(bow);
		}

	}

	private Potion chooseDrinkPotion(float healthRatio) {
		// Branches are tried in order. Below a quarter health the second branch wins unless the
		// first applies. The last branch depends on whether the second effect granted by the
		// battle cry is already active.
		if (this.m_6060_() && !this.m_21023_(MobEffects.f_19607_)) {
			return Potions.f_43610_;
		} else if (healthRatio < 0.25f) {
			return Potions.f_43581_;
		} else {
			return !this.m_21023_(MobEffects.f_19605_) ? Potions.f_43589_ : Potions.f_43623_;
		}
	}

	private Potion chooseThrowPotion(LivingEntity target) {
		// This distance is unsquared and compared in blocks. Example: a target 5 blocks away with
		// 10 health that lacks f_19614_ gets the third potion.
		double dist = this.m_20270_(target);
		if (dist >= 8.0 && !target.m_21023_(MobEffects.f_19597_)) {
			return Potions.f_43615_;
		} else if (dist <= 3.0 && !target.m_21023_(MobEffects.f_19613_) && this.f_19796_.m_188501_() < 0.5f) {
			return Potions.f_43593_;
		} else if (target.m_21223_() >= 8.0f && !target.m_21023_(MobEffects.f_19614_)) {
			return Potions.f_43584_;
		} else {
			return Potions.f_43582_;
		}
	}

	private void throwPotionAt(LivingEntity target, ItemStack potionStack) {
		// With a null target nothing is thrown, but the potion goal still marks the throw as done.
		if (target != null) {
			// aims at where the target will be after its current motion
			Vec3 motion = target.m_20184_();
			double dx = target.m_20185_() + motion.f_82479_ - this.m_20185_();
			double dy = target.m_20188_() - 1.1 - this.m_20186_();
			double dz = target.m_20189_() + motion.f_82481_ - this.m_20189_();
			double dist = Math.sqrt(dx * dx + dz * dz);
			ThrownPotion thrown = new ThrownPotion(this.m_9236_(), this);
			thrown.m_37446_(potionStack);
			thrown.m_146926_(thrown.m_146909_() + 20.0F);
			// The 0.2 × horizontal distance lift arcs the throw, much like the arrow aim.
			thrown.m_6686_(dx, dy + dist * 0.2, dz, 0.75F, 8.0f);
			this.m_9236_().m_7967_(thrown);
			this.m_6674_(InteractionHand.MAIN_HAND);
			this.m_5496_(SoundEvents.f_12553_, 1.0f, 0.8f + this.f_19796_.m_188501_() * 0.4f);
		}
	}

	/**
	 * pos moves each tick; dir is a horizontal unit vector.
	 */
	private static class SlashWave {
		Vec3 pos;
		final Vec3 dir;
		/**
		 * Counts down from SLASH_LIFE once per update, whatever the number of steps.
		 */
		int life = SLASH_LIFE;
		/**
		 * Entity ids already damaged by this wave.
		 */
		final Set<Integer> hit = new HashSet<>();

		SlashWave(Vec3 pos, Vec3 dir) {
			this.pos = pos;
			this.dir = dir;
		}
	}

	class BattleCrySpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		BattleCrySpellGoal() {
			super();
		}

		public boolean m_8036_() {
			// Won't start while its own aura effect is active, so it can't be recast mid-buff.
			return super.m_8036_() && !ShogunEntity.this.isPotionBusy() && !ShogunEntity.this.m_21023_(MobEffects.f_19600_);
		}

		protected void m_8130_() {
			ShogunEntity shogun = ShogunEntity.this;
			// Both effects last 100 updates at amplifier 1; the second is the one
			// chooseDrinkPotion checks.
			shogun.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 1));
			shogun.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
			shogun.m_5496_(SoundEvents.f_12363_, 1.5f, 0.8f);
			if (shogun.m_9236_() instanceof ServerLevel server) {
				shogun.burstBattleCry(server);
			}

		}

		/**
		 * The two tick counts the base spell goal reads for this spell: 40 and 360.
		 */
		protected int m_8089_() {
			return 40;
		}

		protected int m_8067_() {
			return 360;
		}

		@Nullable
		protected SoundEvent m_7030_() {
			return SoundEvents.f_11869_;
		}

		protected SpellcasterIllager.IllagerSpell m_7269_() {
			return SpellcasterIllager.IllagerSpell.WOLOLO;
		}
	}

	class IaiSlashSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		IaiSlashSpellGoal() {
			super();
		}

		public boolean m_8036_() {
			if (super.m_8036_() && !ShogunEntity.this.isPotionBusy()) {
				LivingEntity target = ShogunEntity.this.m_5448_();
				if (target == null) {
					return false;
				} else {
					double d = ShogunEntity.this.m_20280_(target);
					// Squared bounds of 16 and 576 mean between 4 and 24 blocks, and the target
					// must pass the m_142582_ check.
					return d > 16.0 && d < 576.0 && ShogunEntity.this.m_142582_(target);
				}
			} else {
				return false;
			}
		}

		protected void m_8130_() {
			ShogunEntity shogun = ShogunEntity.this;
			LivingEntity target = shogun.m_5448_();
			if (target != null) {
				Vec3 dir = new Vec3(target.m_20185_() - shogun.m_20185_(), 0.0, target.m_20189_() - shogun.m_20189_());
				// A target almost straight above or below leaves a near-zero horizontal vector
				// that can't be normalized, so the cast does nothing.
				if (!(dir.m_82556_() < 0.0001)) {
					dir = dir.m_82541_();
					// Waves start 1 block up and 1.5 blocks toward the target. The waves can share
					// this start because Vec3 is immutable and each wave reassigns its own pos.
					Vec3 start = new Vec3(shogun.m_20185_(), shogun.m_20186_() + 1.0, shogun.m_20189_()).m_82549_(dir.m_82490_(1.5));
					// below half health the slash fans out into three waves
					double[] angles = shogun.m_21223_() < shogun.m_21233_() * POTION_LOW_HEALTH_RATIO ? new double[] { -0.35, 0.0, 0.35 } : new double[] { 0.0 };

					for (double angle : angles) {
						shogun.waves.add(new SlashWave(start, dir.m_82524_((float) angle)));
					}

					shogun.m_5496_(SoundEvents.f_12317_, 1.5f, 0.6f);
					shogun.m_5496_(SoundEvents.f_12313_, 1.2f, 0.7f);
					if (shogun.m_9236_() instanceof ServerLevel server) {
						server.m_8767_(ParticleTypes.f_123766_, start.f_82479_, start.f_82480_, start.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
						server.m_8767_(ParticleTypes.f_123797_, start.f_82479_, start.f_82480_, start.f_82481_, 14, 0.5, 0.5, 0.5, 0.3);
					}

				}
			}
		}

		protected int m_8089_() {
			return 30;
		}

		protected int m_8067_() {
			return 240;
		}

		@Nullable
		protected SoundEvent m_7030_() {
			return SoundEvents.f_11867_;
		}

		protected SpellcasterIllager.IllagerSpell m_7269_() {
			return SpellcasterIllager.IllagerSpell.FANGS;
		}
	}

	static class ShogunBowGoal extends RangedBowAttackGoal<ShogunEntity> {
		private final ShogunEntity shogun;

		ShogunBowGoal(ShogunEntity shogun) {
			// Arguments are move speed 1.0, 20 between shots and a 15-block range; each shot goes
			// through m_6504_, so every volley is three arrows.
			super(shogun, 1.0, 20, 15.0f);
			this.shogun = shogun;
		}

		public boolean m_8036_() {
			return this.shogun.isBowMode() && super.m_8036_();
		}

		public boolean m_8045_() {
			return this.shogun.isBowMode() && super.m_8045_();
		}
	}

	class ShogunCastingSpellGoal extends SpellcasterIllager.SpellcasterCastingSpellGoal {
		ShogunCastingSpellGoal() {
			super();
		}

		/**
		 * During a cast, only keeps the head turned toward the target, using the entity's own turn
		 * limits.
		 */
		public void m_8037_() {
			if (ShogunEntity.this.m_5448_() != null) {
				ShogunEntity.this.m_21563_().m_24960_(ShogunEntity.this.m_5448_(), ShogunEntity.this.m_8085_(), ShogunEntity.this.m_8132_());
			}

		}
	}

	static class ShogunMeleeGoal extends MeleeAttackGoal {
		private final ShogunEntity shogun;

		ShogunMeleeGoal(ShogunEntity shogun) {
			super(shogun, 1.1, false);
			this.shogun = shogun;
		}

		public boolean m_8036_() {
			// Runs only outside bow mode, the opposite of ShogunBowGoal.
			return !this.shogun.isBowMode() && super.m_8036_();
		}

		public boolean m_8045_() {
			return !this.shogun.isBowMode() && super.m_8045_();
		}
	}

	class ShogunPotionGoal extends Goal {
		private boolean drinking;
		private int throwTimer;
		private boolean thrown;
		private ItemStack thrownPotion;
		private ItemStack savedMainHand;

		ShogunPotionGoal() {
			this.thrownPotion = ItemStack.f_41583_;
			this.savedMainHand = ItemStack.f_41583_;
			// Claims movement and looking, so lower-priority goals that need those pause while a
			// potion is in use.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * Requests an update on every tick so the throw timer counts real ticks.
		 */
		public boolean m_183429_() {
			return true;
		}

		public boolean m_8036_() {
			ShogunEntity s = ShogunEntity.this;
			// m_33736_ is the same check m_6768_ uses for the casting pose, so no potion starts
			// mid-cast.
			if (s.potionCooldown <= 0 && !s.isPotionBusy() && !s.m_33736_()) {
				LivingEntity target = s.m_5448_();
				if (target != null && target.m_6084_()) {
					return s.m_21223_() < s.m_21233_() * ShogunEntity.POTION_LOW_HEALTH_RATIO;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		public boolean m_8045_() {
			ShogunEntity s = ShogunEntity.this;
			if (!s.m_6084_()) {
				return false;
			} else {
				// A drink lasts while the item is in use. A throw runs until the timer ends, but
				// losing the target before the throw ends it early.
				return this.drinking ? s.m_6117_() : this.throwTimer > 0 && (this.thrown || s.m_5448_() != null);
			}
		}

		public void m_8056_() {
			ShogunEntity s = ShogunEntity.this;
			// Copy of the katana or other main-hand item, put back when the goal stops.
			this.savedMainHand = s.m_21205_().m_41777_();
			this.thrown = false;
			float ratio = s.m_21223_() / s.m_21233_();
			// the lower the health, the more likely it drinks instead of throwing
			this.drinking = ratio < 0.25f ? s.f_19796_.m_188501_() < 0.8f : s.f_19796_.m_188501_() < 0.5f;
			if (this.drinking) {
				ItemStack potion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), s.chooseDrinkPotion(ratio));
				s.m_8061_(EquipmentSlot.MAINHAND, potion);
				s.setPotionState(ShogunEntity.POTION_DRINKING);
				s.m_6672_(InteractionHand.MAIN_HAND);
			} else {
				this.thrownPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), s.chooseThrowPotion(s.m_5448_()));
				s.m_8061_(EquipmentSlot.MAINHAND, this.thrownPotion.m_41777_());
				s.setPotionState(ShogunEntity.POTION_THROWING);
				// The windup plus the follow-through; the throw fires once the timer reaches the
				// follow-through.
				this.throwTimer = THROW_WINDUP_TICKS + THROW_FOLLOW_TICKS;
			}

			// Stopped again on every update in m_8037_ so the goal holds position.
			s.m_21573_().m_26573_();
		}

		public void m_8037_() {
			ShogunEntity s = ShogunEntity.this;
			LivingEntity target = s.m_5448_();
			if (target != null) {
				s.m_21563_().m_24960_(target, 30.0F, 30.0F);
			}

			s.m_21573_().m_26573_();
			if (!this.drinking) {
				--this.throwTimer;
				// thrown makes sure the potion leaves only once, even though the timer check stays
				// true for the remaining updates.
				if (!this.thrown && this.throwTimer <= THROW_FOLLOW_TICKS) {
					this.thrown = true;
					s.throwPotionAt(target, this.thrownPotion);
				}
			}

		}

		public void m_8041_() {
			ShogunEntity s = ShogunEntity.this;
			// The bonus heal of 6% of max health (9 at 150) applies only to a finished drink by a
			// living shogun; an interrupted drink is cut off just below.
			if (this.drinking && !s.m_6117_() && s.m_6084_()) {
				s.m_5634_(s.m_21233_() * 0.06F);
			}

			if (s.m_6117_()) {
				s.m_5810_();
			}

			// The state is cleared before the hand is restored, and the katana stands in if the
			// saved copy was empty.
			s.setPotionState(ShogunEntity.POTION_NONE);
			s.m_8061_(EquipmentSlot.MAINHAND,
					this.savedMainHand.m_41619_() ? new ItemStack(ShogunRegistry.KATANA.get()) : this.savedMainHand);
			s.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
			s.potionCooldown = POTION_COOLDOWN_TICKS;
			this.savedMainHand = ItemStack.f_41583_;
			this.thrownPotion = ItemStack.f_41583_;
		}
	}

	class SummonBlademasterSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		SummonBlademasterSpellGoal() {
			super();
		}

		public boolean m_8036_() {
			// Blocked while any summoned minion lives or the re-summon countdown is running.
			return super.m_8036_() && !ShogunEntity.this.isPotionBusy() && ShogunEntity.this.canSummonBlademasters();
		}

		protected void m_8130_() {
			ShogunEntity shogun = ShogunEntity.this;
			if (shogun.m_9236_() instanceof ServerLevel server) {
				EntityType<?> type = TheStrongVindicatorModEntities.BLADEMASTER.get();

				// Two minions per cast, each at its own findSummonPos spot; a created entity that
				// isn't a Mob is skipped.
				for (int i = 0; i < 2; ++i) {
					BlockPos pos = shogun.findSummonPos(server);
					Entity entity = type.m_20615_(server);
					if (entity instanceof Mob mob) {
						// Centred in the block and facing the shogun's yaw.
						mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, shogun.m_146908_(), 0.0F);
						mob.m_6518_(server, server.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
						if (shogun.m_5448_() != null) {
							mob.m_6710_(shogun.m_5448_());
						}

						server.m_47205_(mob);
						// Recording the UUID is what blocks the next summon until this minion is
						// gone.
						shogun.summonedBlademasters.add(mob.m_20148_());
						server.m_8767_(ParticleTypes.f_123759_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 14, 0.3, 0.6, 0.3, 0.03);
						server.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.2, pos.m_123343_() + 0.5, 16, 0.4, 0.2, 0.4, 0.05);
						server.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.2, pos.m_123343_() + 0.5, 10, 0.4, 0.2, 0.4, 0.04);
					}
				}

			}
		}

		/**
		 * The two tick counts the base spell goal reads for this spell: 60 and 40.
		 */
		protected int m_8089_() {
			return 60;
		}

		protected int m_8067_() {
			return 40;
		}

		@Nullable
		protected SoundEvent m_7030_() {
			return SoundEvents.f_11868_;
		}

		protected SpellcasterIllager.IllagerSpell m_7269_() {
			return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
		}
	}
}
