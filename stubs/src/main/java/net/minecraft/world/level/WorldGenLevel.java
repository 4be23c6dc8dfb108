// Stand-in for Minecraft's WorldGenLevel (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** The level as world generation sees it. */
public interface WorldGenLevel extends ServerLevelAccessor {
	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

}
