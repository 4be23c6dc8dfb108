// Stand-in for Minecraft's DefaultRandomPos (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Random spots for a mob to walk to, at its own height (the ground is flat here, so the vertical
 * range is not needed); a spot inside a solid block gives none.
 */
public class DefaultRandomPos {
	/** A spot up to xz blocks away along each axis. */
	@Nullable
	public static Vec3 m_148403_(PathfinderMob mob, int xz, int y) {
		RandomSource random = mob.m_217043_();
		return spot(mob, mob.m_20185_() + random.m_188503_(2 * xz + 1) - xz, mob.m_20189_() + random.m_188503_(2 * xz + 1) - xz);
	}

	/** A spot up to xz blocks away, at most the angle (radians) off the way toward the point. */
	@Nullable
	public static Vec3 m_148412_(PathfinderMob mob, int xz, int y, Vec3 towards, double angle) {
		RandomSource random = mob.m_217043_();
		double heading = Math.atan2(towards.f_82481_ - mob.m_20189_(), towards.f_82479_ - mob.m_20185_()) + (random.m_188500_() * 2.0D - 1.0D) * angle;
		double distance = 1 + random.m_188503_(xz);
		return spot(mob, mob.m_20185_() + Math.cos(heading) * distance, mob.m_20189_() + Math.sin(heading) * distance);
	}

	/** A spot up to xz blocks away, on the far side from the point (within a right angle of straight away). */
	@Nullable
	public static Vec3 m_148407_(PathfinderMob mob, int xz, int y, Vec3 awayFrom) {
		Vec3 away = mob.m_20182_().m_82546_(awayFrom).m_82549_(mob.m_20182_());
		return m_148412_(mob, xz, y, away, Math.PI / 2.0D);
	}

	@Nullable
	private static Vec3 spot(PathfinderMob mob, double x, double z) {
		BlockPos pos = BlockPos.m_274561_(x, mob.m_20186_(), z);
		return mob.m_9236_().m_8055_(pos).blocksMotion() ? null : Vec3.m_82539_(pos);
	}
}
