// Stand-in for Minecraft's EnchantmentInstance (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.enchantment;

/** An enchantment at a level. */
public class EnchantmentInstance {
	public final Enchantment enchantment;
	public final int level;

	public EnchantmentInstance(Enchantment enchantment, int level) {
		this.enchantment = enchantment;
		this.level = level;
	}
}
