// Stand-in for Minecraft's LevelAccessor (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	boolean m_5776_();

	BlockState m_8055_(BlockPos pos);

	Difficulty m_46791_();

	DifficultyInstance m_6436_(BlockPos pos);
}
