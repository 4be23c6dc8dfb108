// Stand-in for Minecraft's Raider (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.raid;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PathfindToRaidGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.Level;

/** A mob that can join raids: in one it walks to the village the raid is on. */
public abstract class Raider extends PatrollingMonster {
	private boolean canJoinRaid;
	private boolean celebrating;
	@Nullable
	private Raid raid;
	private int wave;

	protected Raider(EntityType<? extends Raider> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new ObtainRaidLeaderBannerGoal<>(this));
		this.f_21345_.m_25352_(3, new PathfindToRaidGoal<>(this));
	}

	public abstract void m_7895_(int wave, boolean unused);

	public abstract SoundEvent m_7930_();

	public boolean m_37882_() {
		return canJoinRaid;
	}

	public void m_37897_(boolean canJoinRaid) {
		this.canJoinRaid = canJoinRaid;
	}

	@Nullable
	public Raid m_37885_() {
		return raid;
	}

	public void m_37851_(@Nullable Raid raid) {
		this.raid = raid;
	}

	public int m_37887_() {
		return wave;
	}

	public void m_37842_(int wave) {
		this.wave = wave;
	}

	public boolean m_37886_() {
		return raid != null;
	}

	public boolean m_37888_() {
		return celebrating;
	}

	public void m_37899_(boolean celebrating) {
		this.celebrating = celebrating;
	}

	/** Holds its ground beside a raid captain; without an active raid it never starts. */
	public class HoldGroundAttackGoal extends Goal {
		public HoldGroundAttackGoal(AbstractIllager mob, float hostileRadius) {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			return false;
		}
	}

	/** Fetches a dropped raid banner for a raid that lost its leader; with no raid it never starts. */
	public class ObtainRaidLeaderBannerGoal<T extends Raider> extends Goal {
		public ObtainRaidLeaderBannerGoal(T mob) {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			return false;
		}
	}
}
