// Stand-in for Minecraft's SavedData (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** Data a world keeps; marked dirty when it changes, to be saved. */
public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
		this.dirty = true;
	}

	public boolean m_77764_() {
		return dirty;
	}
}
