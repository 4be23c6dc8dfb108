// Stand-in for Minecraft's EntityTypeTest (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

/** Picks out entities of one kind. */
public interface EntityTypeTest<B, T extends B> {
	/** Every instance of the class. */
	static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> type) {
		return b -> type.isInstance(b) ? type.cast(b) : null;
	}

	/** The object as that kind, or null when it is not one. */
	@Nullable
	T tryCast(B object);
}
