// Stand-in for Minecraft's ItemParticleOption (host): plain behaviour, only what this mod calls.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
	public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
	}
}
