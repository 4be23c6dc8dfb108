// Stand-in for Minecraft's ListTag (host): plain behaviour, only what this mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	@Override
	public byte m_7060_() {
		return 9;
	}

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	/**
	 * Any tag is accepted here; the game's list throws when the tag's type differs from its
	 * elements' type.
	 */
	@Override
	public void add(int index, Tag tag) {
		list.add(index, tag);
	}

	@Override
	public Tag set(int index, Tag tag) {
		return list.set(index, tag);
	}

	@Override
	public Tag remove(int index) {
		return list.remove(index);
	}

	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag t : list)
			copy.add(t instanceof CompoundTag c ? c.m_6426_() : t instanceof ListTag l ? l.copy() : t);
		return copy;
	}

	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}
}
