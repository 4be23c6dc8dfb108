// Stand-in for Forge's Tags (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class Tags {
	public static class EntityTypes {
		/** Forge's tag of boss mobs (its members are in data/forge/tags/entity_types/bosses.json). */
		public static final TagKey<EntityType<?>> BOSSES = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge", "bosses"));
	}
}
