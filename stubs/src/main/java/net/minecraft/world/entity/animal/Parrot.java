// Stand-in for Minecraft's Parrot (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/** Only its colours are used here (a parrot rides a shoulder); the stand-in spawns none. */
public class Parrot extends TamableAnimal {
	public Parrot(EntityType<? extends Parrot> type, Level level) {
		super(type, level);
	}

	/** A parrot's colours, by id. */
	public enum Variant {
		RED_BLUE, BLUE, GREEN, YELLOW_BLUE, GRAY;

		/** The variant with that id; an id out of range gives the first. */
		public static Variant m_262398_(int id) {
			Variant[] all = values();
			return id >= 0 && id < all.length ? all[id] : all[0];
		}
	}
}
