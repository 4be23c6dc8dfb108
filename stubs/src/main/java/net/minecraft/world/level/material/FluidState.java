// Stand-in for Minecraft's FluidState (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.material;

/** The fluid in a block; there are no fluids here, so it is always empty. */
public final class FluidState {
	public static final FluidState EMPTY = new FluidState();

	public boolean m_76178_() {
		return true;
	}
}
