// Stand-in for Minecraft's LootTable (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A loot table as its JSON gives it: pools, each rolled a number of times (a number or
 * {min, max}); a roll picks one entry by weight: an item (a count from its set_count function,
 * else one) or nothing (an empty entry).
 */
public class LootTable {
	public static final LootTable EMPTY = new LootTable(new JsonObject());
	private final JsonObject json;

	LootTable(JsonObject json) {
		this.json = json;
	}

	/** What one roll of every pool gives. */
	public List<ItemStack> m_287195_(LootParams params) {
		return roll(params.random());
	}

	/** Host: rolls the table with the random source. */
	public List<ItemStack> roll(RandomSource random) {
		List<ItemStack> out = new ArrayList<>();
		if (!json.has("pools"))
			return out;
		for (JsonElement poolElement : json.getAsJsonArray("pools")) {
			JsonObject pool = poolElement.getAsJsonObject();
			int rolls = number(pool.get("rolls"), random);
			for (int i = 0; i < rolls; i++) {
				JsonObject entry = pick(pool, random);
				if (entry != null && entry.get("type").getAsString().equals("minecraft:item")) {
					Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
					int count = 1;
					if (entry.has("functions"))
						for (JsonElement function : entry.getAsJsonArray("functions"))
							if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count"))
								count = number(function.getAsJsonObject().get("count"), random);
					if (item != null && count > 0)
						out.add(new ItemStack(item, count));
				}
			}
		}
		return out;
	}

	/** Host: puts what a roll gives into random empty slots of the container. */
	public void fill(Container container, RandomSource random) {
		List<Integer> empty = new ArrayList<>();
		for (int slot = 0; slot < container.m_6643_(); slot++)
			if (container.m_8020_(slot).m_41619_())
				empty.add(slot);
		for (ItemStack stack : roll(random)) {
			if (empty.isEmpty())
				return;
			container.m_6836_(empty.remove(random.m_188503_(empty.size())), stack);
		}
	}

	private static JsonObject pick(JsonObject pool, RandomSource random) {
		int total = 0;
		for (JsonElement e : pool.getAsJsonArray("entries"))
			total += weight(e.getAsJsonObject());
		if (total <= 0)
			return null;
		int roll = random.m_188503_(total);
		for (JsonElement e : pool.getAsJsonArray("entries")) {
			roll -= weight(e.getAsJsonObject());
			if (roll < 0)
				return e.getAsJsonObject();
		}
		return null;
	}

	private static int weight(JsonObject entry) {
		return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
	}

	private static int number(JsonElement value, RandomSource random) {
		if (value == null)
			return 1;
		if (value.isJsonPrimitive())
			return value.getAsInt();
		int min = value.getAsJsonObject().get("min").getAsInt(), max = value.getAsJsonObject().get("max").getAsInt();
		return min + random.m_188503_(max - min + 1);
	}
}
