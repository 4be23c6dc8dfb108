// Stand-in for Minecraft's Containers (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class Containers {
	/** Drops every stack of the container at the position, emptying it. */
	public static void m_19002_(Level level, BlockPos pos, Container container) {
		for (int slot = 0; slot < container.m_6643_(); slot++) {
			if (container.m_8020_(slot).m_41619_())
				continue;
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, container.m_8020_(slot)));
			container.m_6836_(slot, net.minecraft.world.item.ItemStack.f_41583_);
		}
	}
}
