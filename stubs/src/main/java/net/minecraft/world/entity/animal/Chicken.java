// Stand-in for Minecraft's Chicken (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only its kind is named here (vampires feed on it); the stand-in spawns none. */
public class Chicken extends AgeableMob {
	public Chicken(EntityType<? extends Chicken> type, Level level) {
		super(type, level);
	}
}
