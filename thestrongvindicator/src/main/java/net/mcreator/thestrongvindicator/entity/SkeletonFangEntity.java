/*
 * A timed spike that waits out a warmup countdown, then damages living entities in a slightly
 * widened box around it and removes itself. The client shows the same strike with a sound,
 * particles and an animation value. Once the server-side warmupDelayTicks drops below zero, the
 * server broadcasts event byte 4 once, and the client handler starts its own lifeTicks countdown
 * from it. Damage is credited to an owner, kept both as a live reference and as a UUID, so it can
 * be found again after loading.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.SummonerEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class SkeletonFangEntity extends Entity {
	private int warmupDelayTicks;
	private boolean sentSpikeEvent;
	/**
	 * Counts down from 22 on each side once the strike begins; on the server the entity is removed
	 * when this passes below zero, 23 ticks after warmup ends.
	 */
	private int lifeTicks = 22;
	private boolean clientSideAttackStarted;
	@Nullable
	private LivingEntity owner;
	@Nullable
	private UUID ownerUUID;

	public SkeletonFangEntity(EntityType<? extends SkeletonFangEntity> entityType, Level level) {
		super(entityType, level);
	}

	public SkeletonFangEntity(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
		this(SummonerEntities.SKELETON_FANG, level);
		this.warmupDelayTicks = warmupDelay;
		this.setOwner(owner);
		// Converts the rotation argument from radians to degrees, so π becomes 180.
		this.m_146922_(yRot * (180F / (float) Math.PI));
		this.m_6034_(x, y, z);
	}

	@Override
	protected void m_8097_() {
	}

	public void setOwner(@Nullable LivingEntity owner) {
		this.owner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}

	@Nullable
	public LivingEntity getOwner() {
		// Resolves the owner lazily from the stored UUID, and only on a ServerLevel, because after
		// loading only the UUID is known.
		if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
			Entity entity = serverLevel.m_8791_(this.ownerUUID);
			if (entity instanceof LivingEntity) {
				this.owner = (LivingEntity) entity;
			}
		}

		return this.owner;
	}

	@Override
	protected void m_7378_(CompoundTag compound) {
		this.warmupDelayTicks = compound.m_128451_("Warmup");
		if (compound.m_128403_("Owner")) {
			this.ownerUUID = compound.m_128342_("Owner");
		}
	}

	@Override
	protected void m_7380_(CompoundTag compound) {
		compound.m_128405_("Warmup", this.warmupDelayTicks);
		if (this.ownerUUID != null) {
			compound.m_128362_("Owner", this.ownerUUID);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_) {
			if (this.clientSideAttackStarted) {
				--this.lifeTicks;
				// With the event received, lifeTicks reaches 14 on the eighth client tick, the
				// same tick on which the server deals damage.
				if (this.lifeTicks == 14) {
					for (int i = 0; i < 12; ++i) {
						double px = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double) this.m_20205_() * 0.5D;
						double py = this.m_20186_() + 0.05D + this.f_19796_.m_188500_();
						double pz = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double) this.m_20205_() * 0.5D;
						double vx = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.3D;
						double vy = 0.3D + this.f_19796_.m_188500_() * 0.3D;
						double vz = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.3D;
						this.m_9236_().m_7106_(ParticleTypes.f_123797_, px, py + 1.0D, pz, vx, vy, vz);
					}
				}
			}
		} else if (--this.warmupDelayTicks < 0) {
			// With warmup W, the counter first goes negative on tick W+1 and reaches -8 on tick
			// W+8, so damage lands exactly once, seven ticks after the event is sent.
			if (this.warmupDelayTicks == -8) {
				for (LivingEntity livingentity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D))) {
					this.dealDamageTo(livingentity);
				}
			}

			// The flag keeps byte 4 from being broadcast on every later tick.
			if (!this.sentSpikeEvent) {
				this.m_9236_().m_7605_(this, (byte) 4);
				this.sentSpikeEvent = true;
			}

			if (--this.lifeTicks < 0) {
				this.m_146870_();
			}
		}
	}

	private void dealDamageTo(LivingEntity target) {
		LivingEntity owner = this.getOwner();

		if (target.m_6084_() && !target.m_20147_() && target != owner) {
			if (owner == null) {
				target.m_6469_(this.m_269291_().m_269425_(), 6.0F);
			} else {
				// Skips targets for which the owner's check returns true; with no owner, every
				// valid target takes 6 damage.
				if (owner.m_7307_(target)) {
					return;
				}

				target.m_6469_(this.m_269291_().m_269104_(this, owner), 6.0F);
			}
		}
	}

	@Override
	public void m_7822_(byte id) {
		super.m_7822_(id);
		if (id == 4) {
			this.clientSideAttackStarted = true;
			if (!this.m_20067_()) {
				this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11865_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
			}
		}
	}

	public float getAnimationProgress(float partialTicks) {
		if (!this.clientSideAttackStarted) {
			return 0.0F;
		} else {
			// Example: lifeTicks 22 gives i = 20 and a progress of partialTicks/20, near 0; at
			// lifeTicks 2 or below the progress is 1.
			int i = this.lifeTicks - 2;
			return i <= 0 ? 1.0F : 1.0F - ((float) i - partialTicks) / 20.0F;
		}
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
