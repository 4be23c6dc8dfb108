// Stand-in for Minecraft's Structure (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.levelgen.structure;

/** A kind of structure (a woodland mansion, say). */
public class Structure {
	private final String name;

	public Structure(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
