// Stand-in for Minecraft's FeatureConfiguration (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

/** What a placed feature is configured with. */
public interface FeatureConfiguration {
}
