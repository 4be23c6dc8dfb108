// Stand-in for Mojang's DataFixerUpper DynamicOps (host): plain behaviour, only what this mod calls.
package com.mojang.serialization;

import net.minecraft.nbt.Tag;

/** A save format; here every value is kept as NBT, so a format only converts to and from it. */
public interface DynamicOps<T> {
	T fromTag(Tag tag);

	Tag toTag(T value);
}
