// Stand-in for Minecraft's ItemCooldowns (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Items a player must wait to use again, in ticks left. */
public class ItemCooldowns {
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	public boolean m_41519_(Item item) {
		return cooldowns.getOrDefault(item, 0) > 0;
	}

	public void m_41524_(Item item, int ticks) {
		cooldowns.put(item, ticks);
	}

	public void tick() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
