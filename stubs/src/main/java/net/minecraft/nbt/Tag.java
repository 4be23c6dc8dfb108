// Stand-in for Minecraft's Tag (host): plain behaviour, only what this mod calls.
package net.minecraft.nbt;

public interface Tag {
	/** The NBT type id: 10 for a compound, 9 for a list, 11 for an int array. */
	byte m_7060_();
}
