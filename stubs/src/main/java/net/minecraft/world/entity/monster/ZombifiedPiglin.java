// Stand-in for Minecraft's ZombifiedPiglin (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Named by the mod in type checks only; there is no such mob in the stand-in world. */
public abstract class ZombifiedPiglin extends Monster {
	protected ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) {
		super(type, level);
	}
}
