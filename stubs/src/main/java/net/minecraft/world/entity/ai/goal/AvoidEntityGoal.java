// Stand-in for Minecraft's AvoidEntityGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Flees the nearest visible entity of the type that comes within the distance: runs to a point
 * directly away from it, faster while it is within 7 blocks.
 */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	private final PathfinderMob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double walkSpeedModifier;
	private final double sprintSpeedModifier;
	private final Predicate<LivingEntity> avoidPredicate;
	private T toAvoid;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this(mob, avoidClass, maxDist, walkSpeedModifier, sprintSpeedModifier, e -> true);
	}

	/** Only entities the predicate accepts are fled from. */
	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> avoidPredicate) {
		this.mob = mob;
		this.avoidPredicate = avoidPredicate;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		toAvoid = null;
		double best = maxDist * maxDist;
		for (T e : mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().m_82377_(maxDist, 3.0D, maxDist), e -> e.m_6084_() && avoidPredicate.test(e) && mob.m_142582_(e) && net.minecraft.world.entity.EntitySelector.f_20406_.test(e))) {
			double d = mob.m_20280_(e);
			if (d < best) {
				best = d;
				toAvoid = e;
			}
		}
		return toAvoid != null;
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		double dx = mob.m_20185_() - toAvoid.m_20185_(), dz = mob.m_20189_() - toAvoid.m_20189_();
		double len = Math.max(0.01D, Math.sqrt(dx * dx + dz * dz));
		mob.m_21573_().m_26519_(mob.m_20185_() + dx / len * 10.0D, mob.m_20186_(), mob.m_20189_() + dz / len * 10.0D, walkSpeedModifier);
	}

	@Override
	public void m_8041_() {
		toAvoid = null;
	}

	@Override
	public void m_8037_() {
		double speed = mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier;
		mob.m_21573_().speed(speed);
	}
}
