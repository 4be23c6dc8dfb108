// Stand-in for Minecraft's SuspiciousStewItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

/** A stew that carries effects in its tag. */
public class SuspiciousStewItem extends Item {
	public SuspiciousStewItem(Item.Properties properties) {
		super(properties);
	}

	/** Adds the effect, for the ticks, to the stew's list. */
	public static void m_43258_(ItemStack stew, MobEffect effect, int duration) {
		ListTag effects = stew.m_41784_().m_128437_("Effects", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect)));
		entry.m_128405_("duration", duration);
		effects.add(entry);
		stew.m_41784_().m_128365_("Effects", effects);
	}
}
