// Stand-in for Forge's SpawnPlacementRegisterEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** Where each type may spawn naturally: a placement, a heightmap and a rule, combined per operation. */
public class SpawnPlacementRegisterEvent extends Event {
	public record Placement(SpawnPlacements.Type type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate) {
	}

	/**
	 * Holds only the calls made to this stub and is never applied to SpawnPlacements, whereas
	 * Forge also merges with the game's own placements and applies the result.
	 */
	private static final Map<EntityType<?>, Placement> PLACEMENTS = new LinkedHashMap<>();

	public enum Operation {
		OR, AND, REPLACE
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		Placement old = PLACEMENTS.get(entityType);
		SpawnPlacements.SpawnPredicate<T> rule = predicate;
		if (old != null && operation != Operation.REPLACE) {
			SpawnPlacements.SpawnPredicate<T> before = (SpawnPlacements.SpawnPredicate) old.predicate();
			rule = operation == Operation.OR
					? (t, l, r, p, rnd) -> before.m_217080_(t, l, r, p, rnd) || predicate.m_217080_(t, l, r, p, rnd)
					: (t, l, r, p, rnd) -> before.m_217080_(t, l, r, p, rnd) && predicate.m_217080_(t, l, r, p, rnd);
			placementType = old.type();
			heightmap = old.heightmap();
		}
		PLACEMENTS.put(entityType, new Placement(placementType, heightmap, rule));
	}

	public static Map<EntityType<?>, Placement> placements() {
		return Collections.unmodifiableMap(PLACEMENTS);
	}
}
