// Stand-in for Minecraft's ItemEntity (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A stack lying on the ground; it falls and stays for 6000 ticks, unless a mob that picks up loot takes it. */
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int lifetime = 6000;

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

	/** It lies twice as long before it is gone. */
	public void m_149678_() {
		lifetime = 12000;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		applyMotion();
		if (f_19797_ >= lifetime || item.m_41619_())
			m_146870_();
	}

	@Override
	protected void m_8097_() {
	}

	/** The stack, as {Item:{id:"minecraft:iron_sword",Count:1}}. */
	@Override
	protected void m_7378_(CompoundTag tag) {
		CompoundTag stack = tag.m_128469_("Item");
		Item loaded = ForgeRegistries.ITEMS.getValue(new ResourceLocation(stack.m_128461_("id")));
		if (loaded != null)
			item = new ItemStack(loaded, Math.max(1, stack.m_128451_("Count")));
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		CompoundTag stack = new CompoundTag();
		stack.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
		stack.m_128405_("Count", item.m_41613_());
		tag.m_128365_("Item", stack);
	}

	@Override
	public String toString() {
		return "item " + item;
	}
}
