/*
 * A thrown projectile that carries a BlockState in synced entity data, defaulting to
 * Blocks.f_50069_ until the owner constructor replaces it. Damage depends on that block, and
 * Raider entities are not hit at all. An entity hit deals damage credited to the owner and pushes
 * living targets along the flight direction. Any hit on the server side spawns block particles,
 * plays the block's sound and removes the projectile.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownBlockEntity extends ThrowableProjectile {
	/**
	 * Kept in synced entity data rather than a plain field, so the block state set on the server
	 * is visible to clients.
	 */
	private static final EntityDataAccessor<BlockState> BLOCK = SynchedEntityData.m_135353_(ThrownBlockEntity.class, EntityDataSerializers.f_135034_);

	public ThrownBlockEntity(EntityType<? extends ThrownBlockEntity> type, Level level) {
		super(type, level);
	}

	public ThrownBlockEntity(Level level, LivingEntity owner, BlockState state) {
		super(SmasherRegistry.THROWN_BLOCK.get(), owner, level);
		setBlockState(state);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(BLOCK, Blocks.f_50069_.m_49966_());
	}

	public BlockState getBlockState() {
		return this.f_19804_.m_135370_(BLOCK);
	}

	public void setBlockState(BlockState state) {
		this.f_19804_.m_135381_(BLOCK, state);
	}

	/**
	 * Only two block types have their own values: f_50076_ deals 13 and f_50069_ deals 9. Every
	 * other state, including ones changed through setBlockState, deals 6.
	 */
	private float getDamage() {
		BlockState s = getBlockState();
		if (s.m_60713_(Blocks.f_50076_))
			return 13.0F;
		if (s.m_60713_(Blocks.f_50069_))
			return 9.0F; // stone
		return 6.0F; // fallback
	}

	@Override
	protected boolean m_5603_(Entity entity) {
		// Raiders are never hittable, so a block thrown near allied raiders passes through them.
		return super.m_5603_(entity) && !(entity instanceof Raider);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		Entity hit = result.m_82443_();
		Entity owner = this.m_19749_();
		// With no owner the projectile itself is named as the source.
		hit.m_6469_(this.m_269291_().m_269390_(this, owner == null ? this : owner), getDamage());
		if (hit instanceof LivingEntity living) {
			Vec3 v = this.m_20184_();
			// Passes 0.8 with the negated horizontal velocity components, so the push follows the
			// projectile's direction of travel.
			living.m_147240_(0.8D, -v.f_82479_, -v.f_82481_);
		}
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		// The cast to ServerLevel depends on this check; on the client nothing happens, and
		// removal is left to the server.
		if (!this.m_9236_().f_46443_) {
			BlockState s = getBlockState();
			((ServerLevel) this.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, s),
					this.m_20185_(), this.m_20186_(), this.m_20189_(), 30, 0.3D, 0.3D, 0.3D, 0.12D);
			this.m_5496_(s.m_60827_().m_56775_(), 1.2F, 0.8F);
			this.m_146870_();
		}
	}
}
