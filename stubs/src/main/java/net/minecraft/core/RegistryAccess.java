// Stand-in for Minecraft's RegistryAccess (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;

/** The world's data-driven registries; here only the structures the mod asks for. */
public class RegistryAccess {
	private static final Map<ResourceKey<Structure>, Structure> STRUCTURES = Map.of(BuiltinStructures.f_209848_, new Structure("minecraft:mansion"),
			ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("village_plains")), new Structure("minecraft:village_plains"));

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		if ((Object) key != Registries.f_256944_)
			throw new IllegalStateException("Missing registry: " + key);
		return k -> (E) STRUCTURES.get(k);
	}
}
