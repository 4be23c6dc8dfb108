// Stand-in for Minecraft's AxeItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends DiggerItem {
	public AxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super(attackDamageModifier, attackSpeedModifier, tier, properties);
	}

	/** Forge: an axe chops. */
	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction action) {
		return action.equals(ToolActions.AXE_DIG);
	}
}
