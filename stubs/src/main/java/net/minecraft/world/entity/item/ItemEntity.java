// Stand-in for Minecraft's ItemEntity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A stack lying on the ground; it falls and stays for 6000 ticks, unless a mob that picks up loot takes it. */
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int lifetime = 6000;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32045_(ItemStack stack) {
		this.item = stack;
	}

	/** Just dropped, it cannot be picked up yet. */
	public boolean m_32063_() {
		return pickupDelay > 0;
	}

	/** Host: how many ticks until it can be picked up. */
	public void setPickUpDelay(int ticks) {
		this.pickupDelay = ticks;
	}

	/** It lies twice as long before it is gone. */
	public void m_149678_() {
		lifetime = 12000;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		applyMotion();
		if (pickupDelay > 0)
			pickupDelay--;
		if (f_19797_ >= lifetime || item.m_41619_())
			m_146870_();
	}

	@Override
	protected void m_8097_() {
	}

	/** The stack, as {Item:{id:"minecraft:iron_sword",Count:1}}. */
	@Override
	protected void m_7378_(CompoundTag tag) {
		ItemStack loaded = ItemStack.m_41712_(tag.m_128469_("Item"));
		if (loaded != ItemStack.f_41583_) {
			if (loaded.m_41619_())
				loaded.m_41764_(1);
			item = loaded;
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
	}

	@Override
	public String toString() {
		return "item " + item;
	}
}
