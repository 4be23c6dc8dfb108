// Stand-in for Forge's StrictNBTIngredient (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Matches a stack of the same item with exactly the same tag. */
public class StrictNBTIngredient extends Ingredient {
	private final ItemStack stack;

	private StrictNBTIngredient(ItemStack stack) {
		this.stack = stack;
	}

	public static StrictNBTIngredient of(ItemStack stack) {
		return new StrictNBTIngredient(stack);
	}

	@Override
	public boolean test(ItemStack other) {
		return other != null && ItemStack.m_150942_(stack, other);
	}
}
