// Stand-in for Minecraft's DustParticleOptions (host): plain behaviour, only what this mod calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/** Coloured dust of a size; no particle is shown here. */
public class DustParticleOptions implements ParticleOptions {
	public DustParticleOptions(Vector3f color, float scale) {
	}
}
