// Stand-in for Minecraft's AbstractHorse (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A mount. A tamed one is ridden where its rider's goals send it. */
public abstract class AbstractHorse extends AgeableMob {
	private boolean tamed;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public boolean m_30614_() {
		return tamed;
	}

	public void m_30651_(boolean tamed) {
		this.tamed = tamed;
	}
}
