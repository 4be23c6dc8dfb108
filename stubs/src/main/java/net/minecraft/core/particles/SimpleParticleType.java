// Stand-in for Minecraft's SimpleParticleType (host): plain behaviour, only what this mod calls.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
