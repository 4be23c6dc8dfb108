// Stand-in for Minecraft's Registry (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry read through the level's registry access; the mod's own registries are Forge's. */
public interface Registry<T> {
	T m_6246_(ResourceKey<T> key);
}
