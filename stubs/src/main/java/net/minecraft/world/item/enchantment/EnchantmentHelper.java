// Stand-in for Minecraft's EnchantmentHelper (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	/** Replaces the stack's enchantments, kept in its tag as a list of id and level. */
	public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		ListTag list = new ListTag();
		enchantments.forEach((enchantment, level) -> {
			CompoundTag entry = new CompoundTag();
			entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
			entry.m_128405_("lvl", level);
			list.add(entry);
		});
		stack.m_41784_().m_128365_("Enchantments", list);
	}
}
