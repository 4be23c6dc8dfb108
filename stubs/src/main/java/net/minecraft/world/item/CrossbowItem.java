// Stand-in for Minecraft's CrossbowItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

/** Charged by holding it for its charge time; the charge is kept in the stack's tag. */
public class CrossbowItem extends ProjectileWeaponItem {
	public CrossbowItem(Item.Properties properties) {
		super(properties);
	}

	/** Shoots arrows. */
	@Override
	public Predicate<ItemStack> m_6442_() {
		return stack -> stack.m_150930_(Items.f_42412_);
	}

	public static int m_40939_(ItemStack stack) {
		return 25;
	}

	public static boolean m_40932_(ItemStack stack) {
		return stack.m_41783_() != null && stack.m_41783_().m_128471_("Charged");
	}

	public static void m_40884_(ItemStack stack, boolean charged) {
		stack.m_41784_().m_128379_("Charged", charged);
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return m_40939_(stack) + 3;
	}
}
