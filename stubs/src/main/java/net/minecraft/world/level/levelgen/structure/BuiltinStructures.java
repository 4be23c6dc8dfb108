// Stand-in for Minecraft's BuiltinStructures (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinStructures {
	public static final ResourceKey<Structure> f_209848_ = ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("mansion"));
}
