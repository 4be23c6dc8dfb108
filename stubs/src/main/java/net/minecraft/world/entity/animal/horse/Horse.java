// Stand-in for Minecraft's Horse (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
	public Horse(EntityType<? extends Horse> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 22.0D).m_22268_(Attributes.f_22279_, 0.225D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.7D));
	}

	/** Riders sit high on a horse. */
	@Override
	public double m_6048_() {
		return m_20206_() * 0.75D - 0.25D;
	}
}
