// Stand-in for Minecraft's BuiltInLootTables (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
	/** No loot at all. */
	public static final ResourceLocation f_78712_ = new ResourceLocation("empty");
}
