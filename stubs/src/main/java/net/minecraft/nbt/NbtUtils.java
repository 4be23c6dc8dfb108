// Stand-in for Minecraft's NbtUtils (host): plain behaviour, only what this mod calls.
package net.minecraft.nbt;

import java.util.UUID;

/** A UUID as a tag of four ints, most significant first, and back. */
public class NbtUtils {
	public static IntArrayTag m_129226_(UUID id) {
		long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
		return new IntArrayTag(new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
	}

	public static UUID m_129233_(Tag tag) {
		int[] a = ((IntArrayTag) tag).values();
		if (a.length != 4)
			throw new IllegalArgumentException("a UUID needs 4 ints, not " + a.length);
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}
}
