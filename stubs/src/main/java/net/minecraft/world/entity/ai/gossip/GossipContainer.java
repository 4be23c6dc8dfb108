// Stand-in for Minecraft's GossipContainer (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.gossip;

import com.mojang.serialization.DynamicOps;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

/** What a villager has heard about players; nothing is said here, so it is only kept as saved. */
public class GossipContainer {
	private ListTag gossips = new ListTag();

	public <T> T m_262795_(DynamicOps<T> ops) {
		return ops.fromTag(gossips.copy());
	}

	/** Host: read back from a save (a list of gossips). */
	public void load(Tag tag) {
		gossips = tag instanceof ListTag list ? list.copy() : new ListTag();
	}
}
