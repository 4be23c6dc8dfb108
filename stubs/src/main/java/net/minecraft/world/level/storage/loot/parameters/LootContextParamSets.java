// Stand-in for Minecraft's LootContextParamSets (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	/** A roll made for a mob that trades by bartering. */
	public static final LootContextParamSet f_81417_ = new LootContextParamSet();
}
