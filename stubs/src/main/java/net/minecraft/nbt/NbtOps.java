// Stand-in for Minecraft's NbtOps (host): plain behaviour, only what this mod calls.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

/** NBT as a save format. */
public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps f_128958_ = new NbtOps();

	@Override
	public Tag fromTag(Tag tag) {
		return tag;
	}

	@Override
	public Tag toTag(Tag value) {
		return value;
	}
}
