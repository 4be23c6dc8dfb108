// Stand-in for Minecraft's PathNavigation (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;

/**
 * No pathfinding: the path to a point or an entity is the straight line, handed to the move
 * control each tick. A point is reached within half a block; an entity is followed until the two
 * boxes touch, and the path to it stays open until stopped or the entity is gone.
 */
public class PathNavigation {
	protected final Mob f_26494_;
	@Nullable
	private Entity targetEntity;
	private double x;
	private double y;
	private double z;
	private double speed;
	private boolean active;

	public PathNavigation(Mob mob) {
		this.f_26494_ = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.targetEntity = null;
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		this.active = true;
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		this.targetEntity = entity;
		this.speed = speed;
		this.active = true;
		return true;
	}

	/** The way to the block (near enough within the reach). */
	@Nullable
	public Path m_7864_(BlockPos pos, int reach) {
		return new Path(pos, reach);
	}

	/** Follows the path to its block's centre. */
	public boolean m_26536_(@Nullable Path path, double speed) {
		return path != null && m_26519_(path.getTarget().m_123341_() + 0.5D, path.getTarget().m_123342_(), path.getTarget().m_123343_() + 0.5D, speed);
	}

	/** Whether it may swim; there is no water here, so it is only kept. */
	public void m_7008_(boolean canFloat) {
	}

	/** Host: the speed of the current path. */
	public void speed(double speed) {
		this.speed = speed;
	}

	public void m_26573_() {
		active = false;
		targetEntity = null;
	}

	public boolean m_26571_() {
		return !active;
	}

	public void tick() {
		if (!active)
			return;
		if (targetEntity != null) {
			if (!targetEntity.m_6084_()) {
				m_26573_();
				return;
			}
			double dx = targetEntity.m_20185_() - f_26494_.m_20185_(), dz = targetEntity.m_20189_() - f_26494_.m_20189_();
			double touching = (f_26494_.m_20205_() + targetEntity.m_20205_()) / 2.0D;
			if (dx * dx + dz * dz > touching * touching)
				f_26494_.m_21566_().m_6849_(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_(), speed);
			return;
		}
		double dx = x - f_26494_.m_20185_(), dz = z - f_26494_.m_20189_();
		if (dx * dx + dz * dz <= 0.25D)
			active = false;
		else
			f_26494_.m_21566_().m_6849_(x, y, z, speed);
	}
}
