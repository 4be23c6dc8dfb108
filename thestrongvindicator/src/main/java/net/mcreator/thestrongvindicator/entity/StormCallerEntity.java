package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Storm Caller. A raider that sits back and throws lightning instead of swinging an axe.
 *
 * Moving, choosing an attack, aiming and waiting all happen in StormCallerAttackGoal.
 * The current attack is kept as a state in the synced entity data, which the goal
 * reads and writes.
 */
public class StormCallerEntity extends AbstractIllager {

	// attack states, synced to the client
	public static final int STATE_IDLE = 0;
	/**
	 * The attack goal resets any value outside 0 to 5 back to idle.
	 */
	public static final int STATE_ORB = 1;
	public static final int STATE_BOLT = 2;
	public static final int STATE_THUNDER = 3;
	public static final int STATE_CHARGE = 4;
	public static final int STATE_SKY = 5;

	private static final EntityDataAccessor<Integer> DATA_STATE = SynchedEntityData.m_135353_(StormCallerEntity.class, EntityDataSerializers.f_135028_);
	/** local tick at which the current state began */
	public int stateStartTick = 0;

	public StormCallerEntity(EntityType<? extends StormCallerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 12;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 24.0D)
				.m_22268_(Attributes.f_22279_, 0.35D)
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22281_, 2.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_STATE, STATE_IDLE);
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		// Records the local tick count each time this hook sees the state value change.
		if (DATA_STATE.equals(key))
			this.stateStartTick = this.f_19797_;
	}

	public int getState() {
		return this.f_19804_.m_135370_(DATA_STATE);
	}

	public void setState(int state) {
		this.f_19804_.m_135381_(DATA_STATE, state);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The attack goal at priority 2 outranks strolling and looking. Because it claims MOVE and
		// LOOK, those goals wait during attacks, while floating still outranks it.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new StormCallerAttackGoal(this));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		// Raiders are passed as an exclusion list, so hurting from a raider does not make it a
		// target.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{Raider.class}).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	/** position from which shots/beams/charges originate. */
	public Vec3 getHandPos() {
		Vec3 look = this.m_20252_(1.0F);
		// The hand sits 0.9 out along the look direction and 1.45 above the feet; the vertical
		// look component is ignored.
		return new Vec3(this.m_20185_() + look.f_82479_ * 0.9, this.m_20186_() + 1.45, this.m_20189_() + look.f_82481_ * 0.9);
	}

	/** apply the shocking effect with this caller as its source */
	public void shock(LivingEntity target, int duration, int amplifier) {
		target.m_147207_(new MobEffectInstance(StormCallerRegistry.shocking(), duration, amplifier), this);
	}

	/** Entities this caller should never hit, be it aoe or not */
	public static boolean isFriendly(LivingEntity e) {
		// This is also the goal's ally check, so creepers and the listed mobs never take bolt or
		// beam damage.
		return e instanceof Raider || e instanceof StormCallerEntity
				|| e instanceof AutomatologerEntity || e instanceof CollectorEntity
				|| e instanceof Creeper;
	}

	/** Entities this can supercharge: creepers and the automatologer thing.
	 * Already charged ones are skipped so picking one again does nothing. */
	public static boolean canCharge(LivingEntity e) {
		// Already charged entities fail here, so a charge wave skips them.
		if (e instanceof Creeper c)
			return !c.m_7090_();
		if (e instanceof AutomatologerEntity a)
			return !a.m_7090_();
		return false;
	}

	/** supercharge */
	public void chargeAlly(LivingEntity e) {
		if (e instanceof Creeper c) {
			// Sets "powered" through a save and load of the creeper's own tag, so every other
			// saved field is written back unchanged.
			CompoundTag tag = new CompoundTag();
			c.m_7380_(tag);
			tag.m_128379_("powered", true);
			c.m_7378_(tag);
		} else if (e instanceof AutomatologerEntity a) {
			a.setCharged(true);
		}
		// Particles are only sent from the server side.
		if (this.m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(ParticleTypes.f_175830_, e.m_20185_(), e.m_20227_(0.5), e.m_20189_(), 30, 0.4, 0.7, 0.4, 0.3);
	}

	/** Immune to the damage types in the tag, on top of the usual invulnerabilities */
	@Override
	public boolean m_6673_(DamageSource source) {
		// Damage types in this tag are refused outright, before the superclass checks run.
		return source.m_269533_(DamageTypeTags.f_268725_) || super.m_6673_(source);
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		// Intentionally does nothing.
	}

	// sounds

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11861_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11866_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11864_;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Sparks around the hand while attacking, so it is visible where shots will come from
		if (this.m_9236_().f_46443_ && this.getState() != STATE_IDLE && this.f_19796_.m_188503_(2) == 0) {
			Vec3 p = this.getHandPos();
			this.m_9236_().m_7106_(ParticleTypes.f_175830_,
					p.f_82479_ + (this.f_19796_.m_188500_() - 0.5) * 0.6,
					p.f_82480_ + (this.f_19796_.m_188500_() - 0.5) * 0.6,
					p.f_82481_ + (this.f_19796_.m_188500_() - 0.5) * 0.6, 0, 0, 0);
		}
	}
}
