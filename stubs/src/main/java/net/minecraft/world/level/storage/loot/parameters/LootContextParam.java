// Stand-in for Minecraft's LootContextParam (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

/** A named value a loot roll can be given. */
public class LootContextParam<T> {
	private final String name;

	public LootContextParam(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
