// Stand-in for Minecraft's ParticleOptions (host): plain behaviour, only what this mod calls.
package net.minecraft.core.particles;

/** No particles are drawn here: sending one does nothing. */
public interface ParticleOptions {
}
