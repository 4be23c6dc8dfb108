// Stand-in for Minecraft's EnchantedBookItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantedBookItem {
	/** A book that stores the enchantment, to be put on an item later. */
	public static ItemStack m_41161_(EnchantmentInstance instance) {
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(instance.enchantment)));
		entry.m_128405_("lvl", instance.level);
		ListTag stored = new ListTag();
		stored.add(entry);
		book.m_41784_().m_128365_("StoredEnchantments", stored);
		return book;
	}
}
