// Stand-in for Minecraft's Property (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named property of a block's states and the values it can take; the first is the default. */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = List.copyOf(values);
	}

	public String getName() {
		return name;
	}

	public List<T> values() {
		return values;
	}

	/** The value's name as the state shows it. */
	public abstract String name(T value);

	@Override
	public String toString() {
		return name;
	}
}
