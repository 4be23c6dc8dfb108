// Stand-in for Minecraft's PowerableMob (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

/** A mob that lightning can charge; a charged one is drawn with a swirl of energy. */
public interface PowerableMob {
	boolean m_7090_();
}
