// Stand-in for Minecraft's BellAttachType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/** What a bell hangs from. */
public enum BellAttachType implements StringRepresentable {
	FLOOR, CEILING, SINGLE_WALL, DOUBLE_WALL;

	@Override
	public String m_7912_() {
		return name().toLowerCase(Locale.ROOT);
	}
}
