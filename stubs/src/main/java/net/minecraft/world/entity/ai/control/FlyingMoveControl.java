// Stand-in for Minecraft's FlyingMoveControl (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Flies straight at the wanted point, up or down too, at the mob's flying speed times the speed
 * modifier, turning at most maxTurn degrees a tick; it does not fall while flying, and one that
 * hovers in place stays aloft when it wants nowhere.
 */
public class FlyingMoveControl extends MoveControl {
	private final int maxTurn;
	private final boolean hoversInPlace;

	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
		this.maxTurn = maxTurn;
		this.hoversInPlace = hoversInPlace;
	}

	@Override
	public void tick() {
		if (!hasWanted) {
			if (!hoversInPlace)
				f_24974_.m_20242_(false);
			return;
		}
		hasWanted = false;
		f_24974_.m_20242_(true);
		double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (dist < 1.0E-3D)
			return;
		float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		f_24974_.m_146922_(LookControl.rotateTowards(f_24974_.m_146908_(), yaw, maxTurn));
		f_24974_.f_20883_ = f_24974_.m_146908_();
		double step = Math.min(dist, f_24974_.m_21133_(Attributes.f_22280_) * f_24978_);
		f_24974_.m_20334_(dx / dist * step, dy / dist * step, dz / dist * step);
	}
}
