// Stand-in for Minecraft's BlockPlaceContext (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A player placing a block: where it goes and which way the player faces. */
public class BlockPlaceContext {
	private final Level level;
	private final Player player;
	private final BlockPos pos;

	public BlockPlaceContext(Level level, Player player, BlockPos pos) {
		this.level = level;
		this.player = player;
		this.pos = pos;
	}

	public Level m_43725_() {
		return level;
	}

	public BlockPos m_8083_() {
		return pos;
	}

	/** The horizontal direction the player faces. */
	public Direction m_8125_() {
		return Direction.m_122407_(Math.round(player.m_146908_() / 90.0F));
	}
}
