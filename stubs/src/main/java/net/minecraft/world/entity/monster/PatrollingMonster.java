// Stand-in for Minecraft's PatrollingMonster (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class PatrollingMonster extends Monster {
	protected PatrollingMonster(EntityType<? extends PatrollingMonster> type, Level level) {
		super(type, level);
	}
}
