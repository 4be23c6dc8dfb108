// Stand-in for Minecraft's AbstractIllager (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends Raider {
	protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) {
		super(type, level);
	}

	public IllagerArmPose m_6768_() {
		return IllagerArmPose.CROSSED;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21643_;
	}

	/** Illagers stand with every raider. */
	@Override
	public boolean m_7307_(Entity other) {
		return super.m_7307_(other) || other instanceof Raider;
	}

	/** Opens doors on its way, but only while the raider is in a raid. */
	public static class RaiderOpenDoorGoal extends OpenDoorGoal {
		private final Raider raider;

		public RaiderOpenDoorGoal(Raider raider) {
			super(raider, false);
			this.raider = raider;
		}

		@Override
		public boolean m_8036_() {
			return raider.m_37886_() && super.m_8036_();
		}
	}

	public enum IllagerArmPose {
		CROSSED, ATTACKING, SPELLCASTING, BOW_AND_ARROW, CROSSBOW_HOLD, CROSSBOW_CHARGE, CELEBRATING, NEUTRAL
	}
}
