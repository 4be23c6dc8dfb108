// Stand-in for Minecraft's IntArrayTag (host): plain behaviour, only what this mod calls.
package net.minecraft.nbt;

/** An array of ints, as a UUID is written. */
public class IntArrayTag implements Tag {
	private final int[] values;

	public IntArrayTag(int[] values) {
		this.values = values.clone();
	}

	@Override
	public byte m_7060_() {
		return 11;
	}

	public int[] values() {
		return values.clone();
	}
}
