// Stand-in for Minecraft's LootContextParams (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;

public class LootContextParams {
	/** The entity the roll is for. */
	public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>("this_entity");
}
