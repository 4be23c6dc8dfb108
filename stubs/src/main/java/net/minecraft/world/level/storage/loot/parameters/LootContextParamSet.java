// Stand-in for Minecraft's LootContextParamSet (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

/** Which values a kind of loot roll takes; not checked here. */
public class LootContextParamSet {
}
