// Stand-in for Minecraft's Donkey (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only its kind is named here (vampires feed on it); the stand-in spawns none. */
public class Donkey extends AbstractHorse {
	public Donkey(EntityType<? extends Donkey> type, Level level) {
		super(type, level);
	}
}
