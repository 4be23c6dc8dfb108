// Stand-in for Forge's IBrewingRecipe (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;

/** A brewing stand recipe: what a bottle turns into with an ingredient. */
public interface IBrewingRecipe {
	boolean isInput(ItemStack input);

	boolean isIngredient(ItemStack ingredient);

	/** The result, or an empty stack when the recipe does not apply. */
	ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
