// Stand-in for Minecraft's MerchantOffers (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;

/** A villager's trades; nobody trades here, so they are only kept as saved. */
public class MerchantOffers {
	private final CompoundTag tag;

	public MerchantOffers() {
		this(new CompoundTag());
	}

	public MerchantOffers(CompoundTag tag) {
		this.tag = tag.m_6426_();
	}

	public CompoundTag m_45388_() {
		return tag.m_6426_();
	}
}
