// Stand-in for Minecraft's EnchantmentHelper (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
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

	/** The looting level (f_44982_) of what the entity holds in its main hand. */
	public static int m_44930_(LivingEntity entity) {
		return level(Enchantments.f_44982_, entity.m_21205_());
	}

	/** Host: the enchantment's level on the stack, 0 when it has none. */
	public static int level(Enchantment enchantment, ItemStack stack) {
		String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
		int level = 0;
		if (stack.m_41783_() != null)
			for (Tag entry : stack.m_41783_().m_128437_("Enchantments", 10))
				if (id.equals(((CompoundTag) entry).m_128461_("id")))
					level = Math.max(level, ((CompoundTag) entry).m_128451_("lvl"));
		return level;
	}

	/** Host: what the weapon's sharpness adds to a melee hit: 1, and 0.5 for each level above 1. */
	public static float damageBonus(ItemStack weapon) {
		int sharpness = level(Enchantments.f_44977_, weapon);
		return sharpness > 0 ? 1.0F + 0.5F * (sharpness - 1) : 0.0F;
	}

	/**
	 * Enchants the stack as an enchanting table would; there is no table here, so it gets one
	 * registered enchantment picked at random, at level 1.
	 */
	public static ItemStack m_220292_(RandomSource random, ItemStack stack, int power, boolean treasure) {
		List<Enchantment> all = List.copyOf(ForgeRegistries.ENCHANTMENTS.getValues());
		stack.m_41663_(all.get(random.m_188503_(all.size())), 1);
		return stack;
	}
}
