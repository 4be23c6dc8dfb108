// Stand-in for Minecraft's Vex (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A small flying spirit an evoker calls; none are called here. */
public abstract class Vex extends Monster {
	protected Vex(EntityType<? extends Vex> type, Level level) {
		super(type, level);
	}
}
