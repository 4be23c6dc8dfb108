// Stand-in for Minecraft's Feature (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** Something world generation places at a spot (the console's place feature runs it). */
public abstract class Feature<FC extends FeatureConfiguration> {
	public Feature(Codec<FC> codec) {
	}

	/** Places it; false when the spot does not suit. */
	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
