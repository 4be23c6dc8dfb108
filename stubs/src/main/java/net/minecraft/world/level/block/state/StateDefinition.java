// Stand-in for Minecraft's StateDefinition (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

/** The properties a block's states have. */
public class StateDefinition<O, S> {
	private final List<Property<?>> properties;
	private final S any;

	public StateDefinition(List<Property<?>> properties, S any) {
		this.properties = List.copyOf(properties);
		this.any = any;
	}

	/** A state with every property at its first value. */
	public S m_61090_() {
		return any;
	}

	public List<Property<?>> properties() {
		return properties;
	}

	public static class Builder<O, S> {
		final List<Property<?>> properties = new ArrayList<>();

		public Builder<O, S> m_61104_(Property<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		public List<Property<?>> properties() {
			return properties;
		}
	}
}
