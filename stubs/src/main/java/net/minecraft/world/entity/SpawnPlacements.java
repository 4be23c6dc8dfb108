// Stand-in for Minecraft's SpawnPlacements (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

public class SpawnPlacements {
	public enum Type {
		ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA
	}

	/** Where the type may spawn naturally, kept in the table SpawnPlacementRegisterEvent fills; once per type. */
	public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
		if (SpawnPlacementRegisterEvent.placements().containsKey(type))
			throw new IllegalStateException("Duplicate spawn placement for " + type);
		new SpawnPlacementRegisterEvent().register(type, placement, heightmap, predicate, SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@FunctionalInterface
	public interface SpawnPredicate<T extends Entity> {
		boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
	}
}
