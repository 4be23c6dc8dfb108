// Stand-in for Minecraft's Pig (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only its kind is named here (vampires feed on it); the stand-in spawns none. */
public class Pig extends AgeableMob {
	public Pig(EntityType<? extends Pig> type, Level level) {
		super(type, level);
	}
}
