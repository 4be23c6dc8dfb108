// Stand-in for Minecraft's EntityTypeTags (host): plain behaviour, only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
	/** The kinds that take part in raids. */
	public static final TagKey<EntityType<?>> f_13121_ = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("raiders"));
}
