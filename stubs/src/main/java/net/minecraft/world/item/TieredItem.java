// Stand-in for Minecraft's TieredItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** An item made of a tier: it wears out after the tier's uses, unless its properties give their own. */
public class TieredItem extends Item {
	private final Tier tier;

	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.maxDamage == 0 ? properties.m_41503_(tier.m_6609_()) : properties);
		this.tier = tier;
	}

	public Tier m_43314_() {
		return tier;
	}
}
