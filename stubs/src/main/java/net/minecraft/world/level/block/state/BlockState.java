// Stand-in for Minecraft's BlockState (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** A block in one of its states: a value for each of the block's properties (and a door's being open). */
public class BlockState {
	private final Block block;
	private final boolean open;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block) {
		this(block, false);
	}

	public BlockState(Block block, boolean open) {
		this(block, open, Map.of());
	}

	public BlockState(Block block, boolean open, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.open = open;
		this.values = values;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean isOpen() {
		return open;
	}

	/** The same state with the property set to the value. */
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, open, changed);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	public BlockState m_60717_(Rotation rotation) {
		return block.m_6843_(this, rotation);
	}

	/** Whether the face can hold things up: any solid block here. */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		return !m_60795_();
	}

	public SoundType m_60827_() {
		return block.properties.sound;
	}

	/** Its hardness: how long it takes to break; below 0, it cannot be broken. */
	public float m_60800_(BlockGetter level, BlockPos pos) {
		return block.properties.destroyTime;
	}

	/** What stops movement through it: a full block, or nothing for air and an open door. */
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return blocksMotion() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.contains(ForgeRegistries.BLOCKS.getKey(block));
	}

	/** Whether placing a block here may replace it: air only. */
	public boolean m_247087_() {
		return m_60795_();
	}

	public boolean m_60795_() {
		return block.properties.air;
	}

	/** Host: whether walkers are stopped by it (an open door lets them through). */
	public boolean blocksMotion() {
		return !m_60795_() && !open;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState other && other.block == block && other.open == open && other.values.equals(values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(block, open, values);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String toString() {
		StringJoiner props = new StringJoiner(",", "[", "]").setEmptyValue("");
		values.forEach((p, v) -> props.add(p.getName() + "=" + ((Property) p).name((Comparable) v)));
		return block + props.toString() + (open ? "[open]" : "");
	}
}
