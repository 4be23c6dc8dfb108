// Stand-in for Minecraft's ExperienceOrb (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Experience lying in the world, worth its value; nobody collects it here. */
public class ExperienceOrb extends Entity {
	private int value;

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
		super(type, level);
	}

	/** Drops the amount of experience at the point, as one orb. */
	public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
		ExperienceOrb orb = EntityType.EXPERIENCE_ORB.m_20615_(level);
		orb.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		orb.value = amount;
		level.m_7967_(orb);
	}

	public int value() {
		return value;
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		value = tag.m_128451_("Value");
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128405_("Value", value);
	}
}
