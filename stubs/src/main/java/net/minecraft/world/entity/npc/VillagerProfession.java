// Stand-in for Minecraft's VillagerProfession (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.Map;

/** A villager's job; NONE is unemployed, NITWIT can never take one. */
public final class VillagerProfession {
	private static final Map<String, VillagerProfession> BY_NAME = new LinkedHashMap<>();
	public static final VillagerProfession f_35585_ = register("none");
	public static final VillagerProfession f_35596_ = register("nitwit");
	public static final VillagerProfession FARMER = register("farmer");
	public static final VillagerProfession LIBRARIAN = register("librarian");
	private final String name;

	private VillagerProfession(String name) {
		this.name = name;
	}

	private static VillagerProfession register(String name) {
		VillagerProfession profession = new VillagerProfession(name);
		BY_NAME.put(name, profession);
		return profession;
	}

	/** By name, with or without the minecraft namespace; unknown names are no profession. */
	public static VillagerProfession byName(String name) {
		return BY_NAME.getOrDefault(name.replace("minecraft:", ""), f_35585_);
	}

	@Override
	public String toString() {
		return name;
	}
}
