// Stand-in for Minecraft's DimensionType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.dimension;

/** The kind of world; the one world here is an overworld, with day and night. */
public class DimensionType {
	public static final DimensionType OVERWORLD = new DimensionType(false);
	private final boolean fixedTime;

	private DimensionType(boolean fixedTime) {
		this.fixedTime = fixedTime;
	}

	/** Whether the sun stands still (no day and night). */
	public boolean m_63967_() {
		return fixedTime;
	}
}
