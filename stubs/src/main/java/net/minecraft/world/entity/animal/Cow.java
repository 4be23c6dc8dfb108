// Stand-in for Minecraft's Cow (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only its kind is named here (vampires feed on it); the stand-in spawns none. */
public class Cow extends AgeableMob {
	public Cow(EntityType<? extends Cow> type, Level level) {
		super(type, level);
	}
}
