// Stand-in for Minecraft's BlockStateProperties (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	/** Which of the four sides it faces. */
	public static final DirectionProperty f_61374_ = DirectionProperty.of("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	/** Host: which of the six sides it faces. */
	public static final DirectionProperty FACING = DirectionProperty.of("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
	/** Host: what a bell hangs from. */
	public static final EnumProperty<BellAttachType> BELL_ATTACHMENT = EnumProperty.m_61587_("attachment", BellAttachType.class);
}
