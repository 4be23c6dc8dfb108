// Stand-in for Minecraft's VillagerType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.Map;

/** Where a villager comes from (its clothes); the flat world is plains. */
public final class VillagerType {
	private static final Map<String, VillagerType> BY_NAME = new LinkedHashMap<>();
	public static final VillagerType f_35821_ = register("plains");
	private final String name;

	private VillagerType(String name) {
		this.name = name;
	}

	private static VillagerType register(String name) {
		VillagerType type = new VillagerType(name);
		BY_NAME.put(name, type);
		return type;
	}

	/** By name, with or without the minecraft namespace; unknown names are plains. */
	public static VillagerType byName(String name) {
		return BY_NAME.getOrDefault(name.replace("minecraft:", ""), f_35821_);
	}

	@Override
	public String toString() {
		return name;
	}
}
