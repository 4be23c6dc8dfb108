// Stand-in for Minecraft's Creeper (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Walks up to a player it sees; within 3 blocks its fuse burns, and 30 ticks later it blows up
 * (twice as wide once lightning has charged it). Nothing but a target close by lights it here.
 */
public class Creeper extends Monster implements PowerableMob {
	private static final int FUSE = 30;
	private int swell;
	private int swellDir = -1;
	private boolean powered;

	public Creeper(EntityType<? extends Creeper> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(2, new SwellGoal());
		this.f_21345_.m_25352_(4, new MoveTowardsTargetGoal(this, 1.0D, 16.0F));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void m_8119_() {
		if (m_6084_()) {
			swell = Math.max(0, swell + swellDir);
			if (swell >= FUSE) {
				m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), powered ? 6.0F : 3.0F, Level.ExplosionInteraction.MOB);
				m_146870_();
				return;
			}
		}
		super.m_8119_();
	}

	/** Whether something lit its fuse; nothing does here. */
	public boolean m_32311_() {
		return false;
	}

	/** 1 while the fuse burns, -1 while it goes out. */
	public int m_32310_() {
		return swellDir;
	}

	@Override
	public boolean m_7090_() {
		return powered;
	}

	/** Lightning charges it, besides burning it. */
	@Override
	public void m_8038_(ServerLevel level, LightningBolt bolt) {
		super.m_8038_(level, bolt);
		powered = true;
	}

	/** Whether it is charged is saved as "powered". */
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("powered", powered);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		powered = tag.m_128471_("powered");
	}

	/** Burns its fuse while its target is close and in sight. */
	private class SwellGoal extends Goal {
		SwellGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = m_5448_();
			return swell > 0 || target != null && m_20280_(target) < 9.0D;
		}

		@Override
		public void m_8056_() {
			m_21573_().m_26573_();
		}

		@Override
		public void m_8037_() {
			LivingEntity target = m_5448_();
			swellDir = target != null && m_20280_(target) < 49.0D && m_21574_().m_148306_(target) ? 1 : -1;
		}

		@Override
		public void m_8041_() {
			swellDir = -1;
		}
	}
}
