// Stand-in for Minecraft's PathfindToRaidGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.raid.Raider;

/** Walks a raider with nothing to fight to the village its raid is on, until it is within 8 blocks of the centre. */
public class PathfindToRaidGoal<T extends Raider> extends Goal {
	private final T mob;

	public PathfindToRaidGoal(T mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_37885_() == null || mob.m_5448_() != null)
			return false;
		BlockPos center = mob.m_37885_().m_37780_();
		return mob.m_20275_(center.m_123341_() + 0.5D, center.m_123342_(), center.m_123343_() + 0.5D) > 64.0D;
	}

	@Override
	public void m_8037_() {
		BlockPos center = mob.m_37885_().m_37780_();
		if (mob.m_21573_().m_26571_())
			mob.m_21573_().m_26519_(center.m_123341_() + 0.5D, center.m_123342_(), center.m_123343_() + 0.5D, 1.0D);
	}

	@Override
	public void m_8041_() {
		mob.m_21573_().m_26573_();
	}
}
