// Stand-in for Minecraft's Ocelot (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only its kind is named here (mobs flee it); the stand-in spawns none. */
public class Ocelot extends AgeableMob {
	public Ocelot(EntityType<? extends Ocelot> type, Level level) {
		super(type, level);
	}
}
