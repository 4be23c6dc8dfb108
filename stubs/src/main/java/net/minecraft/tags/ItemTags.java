// Stand-in for Minecraft's ItemTags (host): plain behaviour, only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	/** Items that light a creeper's fuse. */
	public static final TagKey<Item> f_262757_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("creeper_igniters"));
}
