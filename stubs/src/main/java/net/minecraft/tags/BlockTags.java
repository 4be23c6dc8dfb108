// Stand-in for Minecraft's BlockTags (host): plain behaviour, only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	/** Dirt-like ground. */
	/** Sand of every colour. */
	public static final TagKey<Block> f_13029_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("sand"));
	public static final TagKey<Block> f_144274_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("dirt"));
}
