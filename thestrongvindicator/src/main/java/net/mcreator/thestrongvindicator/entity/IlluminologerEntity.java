package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

/**
 * Illager with zero attack damage. Its only offence is a flash on contact, after which it removes
 * itself.
 */
public class IlluminologerEntity extends AbstractIllager {

	public static final double FLASH_RANGE = 10.0D;
	// 3-second flash.
	public static final int FLASH_DURATION_TICKS = 60;
	// 20-second per-player lockout. Stored in the player's persistent NBT under
	// FLASH_READY_KEY as a tick number after which the player can be flashed again.
	public static final int FLASH_COOLDOWN_TICKS = 400;
	/**
	 * Stored on the player, so the lockout is shared by every Illuminologer rather than tracked
	 * per entity.
	 */
	private static final String FLASH_READY_KEY = "TheStrongVindicatorIlluminologerFlashReady";

	// UUID of the owning player, if any; saved with the entity.
	@Nullable
	private UUID ownerId;

	public IlluminologerEntity(EntityType<? extends IlluminologerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 3;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.38D)
				.m_22268_(Attributes.f_22277_, 24.0D)
				.m_22268_(Attributes.f_22276_, 12.0D)
				.m_22268_(Attributes.f_22281_, 0.0D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new FlashChargeGoal(this));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Nullable
	public UUID getOwnerId() {
		return this.ownerId;
	}

	public void setOwnerId(@Nullable UUID ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * True if the player's flash cooldown has run out. Reads the persistent NBT
	 * timestamp that was set when the player was last flashed.
	 */
	private static boolean isFlashReady(Player player, long gameTime) {
		// A player who was never flashed has no key, which reads as 0, so they count as ready.
		return player.getPersistentData().m_128454_(FLASH_READY_KEY) <= gameTime;
	}

	/**
	 * Apply Flashed to nearby eligible players, fire a sound, then despawn.
	 * Called from FlashChargeGoal when the Illuminologer touches its target.
	 */
	private void flashAndPoof() {
		if (!(this.m_9236_() instanceof ServerLevel level))
			return;
		long gameTime = level.m_46467_();
		// The box query covers a cube. Comparing squared distances trims it to a sphere of radius
		// 10, squared 100.
		double r2 = FLASH_RANGE * FLASH_RANGE;
		for (ServerPlayer p : level.m_45976_(ServerPlayer.class,
				this.m_20191_().m_82400_(FLASH_RANGE))) {
			if (p.m_5833_() || !p.m_6084_())
				continue;
			if (this.m_20280_(p) > r2)
				continue;
			// Only players the mob can see are flashed.
			if (!this.m_142582_(p))
				continue;
			if (!isFlashReady(p, gameTime))
				continue;
			p.m_7292_(new MobEffectInstance(IlluminologerRegistry.FLASHED.get(),
					FLASH_DURATION_TICKS, 0, false, false, false));
			// A player flashed at tick 1000 is ready again at 1400. The 60-tick effect ends well
			// before that.
			p.getPersistentData().m_128356_(FLASH_READY_KEY, gameTime + FLASH_COOLDOWN_TICKS);
		}
		// Sound, particles and removal happen even when no player qualified.
		level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
				SoundEvents.f_11928_, SoundSource.HOSTILE, 1.5F, 1.2F);
		puff(level);
		this.m_146870_();
	}

	/**
	 * "Puff of smoke" poof animation. Fired both when the Illuminologer dies
	 * (via die()) and when it self-flashes. Uses vanilla particles only.
	 */
	private void puff(ServerLevel level) {
		double cx = this.m_20185_();
		double cy = this.m_20186_() + 0.8D;
		double cz = this.m_20189_();
		level.m_8767_(ParticleTypes.f_123747_, cx, cy, cz, 1, 0, 0, 0, 0);
		level.m_8767_(ParticleTypes.f_123796_, cx, cy, cz,
				40, 0.4D, 0.5D, 0.4D, 0.05D);
		level.m_8767_(ParticleTypes.f_123759_, cx, cy, cz,
				25, 0.4D, 0.5D, 0.4D, 0.04D);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Puff away on any death.
		if (this.m_9236_() instanceof ServerLevel level) {
			this.puff(level);
		}
		super.m_6667_(source);
	}

	// ======================================================================
	// FlashChargeGoal — the Illuminologer rushes its player target every tick
	// and flashes on contact.
	// ======================================================================
	static class FlashChargeGoal extends Goal {
		private final IlluminologerEntity mob;
		private int repathTimer;

		FlashChargeGoal(IlluminologerEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		private Player target() {
			LivingEntity t = mob.m_5448_();
			// Targets still on cooldown are rejected. The goal then stops, and lower-priority
			// goals run until the lockout expires.
			if (t instanceof Player p && p.m_6084_() && !p.m_5833_() && isFlashReady(p, mob.m_9236_().m_46467_()))
				return p;
			return null;
		}

		@Override
		public boolean m_8036_() {
			return target() != null;
		}

		@Override
		public boolean m_8045_() {
			return target() != null;
		}

		@Override
		public void m_8056_() {
			repathTimer = 0;
		}

		@Override
		public void m_8041_() {
			mob.m_21573_().m_26573_();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			Player t = target();
			if (t == null)
				return;
			mob.m_21563_().m_24960_(t, 30.0F, 30.0F);
			if (--repathTimer <= 0) {
				// Repaths every 4 or more ticks at 1.3 times speed.
				repathTimer = 4 + mob.m_217043_().m_188503_(7);
				mob.m_21573_().m_5624_(t, 1.3D);
			}
			// Flash on contact — [collide → flash → poof] in a single tick.
			if (mob.m_20191_().m_82400_(0.4D).m_82381_(t.m_20191_())) {
				// The mob is removed inside this call, so nothing after it in this tick may rely
				// on it.
				mob.flashAndPoof();
			}
		}
	}

	// ======================================================================
	// Persistent NBT — owner UUID survives world save/load.
	// ======================================================================
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Omitted when null. Loading then leaves ownerId as it was.
		if (this.ownerId != null) {
			tag.m_128362_("OwnerId", this.ownerId);
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// An absent key keeps the current value, which is null for a new entity.
		if (tag.m_128403_("OwnerId")) {
			this.ownerId = tag.m_128342_("OwnerId");
		}
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		// no-op — no raid wave buffs
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11794_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11744_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11743_;
	}
}
