// Stand-in for Minecraft's OpenDoorGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A mob whose navigation may open doors, on its way somewhere, opens a closed door right next to
 * it; with closeDoor it shuts it again 20 ticks later.
 */
public class OpenDoorGoal extends Goal {
	private final Mob mob;
	private final boolean closeDoor;
	@Nullable
	private BlockPos door;
	private int forgetTime;

	public OpenDoorGoal(Mob mob, boolean closeDoor) {
		this.mob = mob;
		this.closeDoor = closeDoor;
	}

	@Override
	public boolean m_8036_() {
		if (!(mob.m_21573_() instanceof GroundPathNavigation nav) || !nav.canOpenDoors() || nav.m_26571_())
			return false;
		BlockPos feet = mob.m_20183_();
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos p = feet.m_7918_(dx, 0, dz);
				BlockState state = mob.m_9236_().m_8055_(p);
				if (state.m_60734_() instanceof DoorBlock && !state.isOpen()) {
					door = p;
					return true;
				}
			}
		return false;
	}

	@Override
	public boolean m_8045_() {
		return closeDoor && forgetTime > 0;
	}

	@Override
	public void m_8056_() {
		forgetTime = 20;
		((DoorBlock) mob.m_9236_().m_8055_(door).m_60734_()).setOpen(mob.m_9236_(), door, true);
	}

	@Override
	public void m_8037_() {
		forgetTime--;
	}

	@Override
	public void m_8041_() {
		if (closeDoor && mob.m_9236_().m_8055_(door).m_60734_() instanceof DoorBlock block)
			block.setOpen(mob.m_9236_(), door, false);
	}
}
