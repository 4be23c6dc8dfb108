/*
 * A Vindicator variant armed with the registry's LADLE, which it puts in its main hand when spawn
 * equipment is chosen and when called with a wave number. On a hit that lands against a player,
 * there is a 15% chance of applying an effect for 300 ticks.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.CulinologerRegistry;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CookerEntity extends Vindicator {

	public CookerEntity(EntityType<? extends Vindicator> type, Level world) {
		super(type, world);
		// A main-hand drop chance of 0.05, which also covers the ladle set below.
		this.m_21409_(EquipmentSlot.MAINHAND, 0.05f);
	}

	public static AttributeSupplier.Builder m_34104_() {
		// Reuses the Vindicator's attribute set unchanged.
		return Vindicator.m_34104_();
	}

	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(CulinologerRegistry.LADLE.get()));
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		// Equips the same ladle whatever the wave number.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(CulinologerRegistry.LADLE.get()));
	}

	@Override
	public boolean m_7327_(Entity victim) {
		boolean result = super.m_7327_(victim);
		// Applies only when the base attack returns true and the target is a player. The effect
		// lasts 300 ticks at amplifier 0 and is credited to this mob as its source.
		if (result && victim instanceof Player player && this.f_19796_.m_188501_() < 0.15f) {
			player.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 300, 0), this);
		}
		return result;
	}
}
