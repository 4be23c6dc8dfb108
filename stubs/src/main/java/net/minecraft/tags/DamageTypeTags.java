// Stand-in for Minecraft's DamageTypeTags (host): plain behaviour, only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
	/** A tag the stand-in knows only by the name the mod calls it; it holds no damage type here. */
	public static final TagKey<DamageType> f_268725_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("f_268725_"));
	/** Damage that passes every invulnerability (the /kill command's). */
	public static final TagKey<DamageType> f_268738_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_invulnerability"));
}
