// Stand-in for Minecraft's BowItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends ProjectileWeaponItem {
	public BowItem(Item.Properties properties) {
		super(properties);
	}

	/** Shoots arrows. */
	@Override
	public Predicate<ItemStack> m_6442_() {
		return stack -> stack.m_150930_(Items.f_42412_);
	}

	/** Draw power after so many ticks: rising to full at 20. */
	public static float m_40661_(int ticks) {
		float f = ticks / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return Math.min(f, 1.0F);
	}

	/** Held until let go. */
	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	/** Forge hook: a bow may change the arrow it shoots. */
	public AbstractArrow customArrow(AbstractArrow arrow) {
		return arrow;
	}
}
