// Stand-in for Minecraft's ServerLevelAccessor (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel m_6018_();

	/** Adds the entity and everything riding it. */
	void m_47205_(Entity entity);
}
