// Stand-in for Minecraft's BlockEntity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Data (and work) kept with a block at one position. */
public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	@Nullable
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	private boolean remove;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	@Nullable
	public Level m_58904_() {
		return f_58857_;
	}

	/** Host: placed into the level (the level sets it as it puts the block entity at its position). */
	public void setLevel(Level level) {
		this.f_58857_ = level;
	}

	/** Forge: it has been put in a loaded level. */
	public void onLoad() {
	}

	/** Its data changed and must be saved. */
	public void m_6596_() {
	}

	public void m_7651_() {
		this.remove = true;
	}

	public boolean isRemoved() {
		return remove;
	}

	protected void m_183515_(CompoundTag tag) {
	}

	public void m_142466_(CompoundTag tag) {
	}

	/** Host: its data saved into a tag. */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}
}
