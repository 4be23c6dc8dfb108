// Stand-in for Minecraft's LootDataManager (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/** The loot tables of the data on the class path (data/<namespace>/loot_tables/<path>.json). */
public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new ConcurrentHashMap<>();

	/** The table, or the empty one when there is none of that name. */
	public LootTable m_278676_(ResourceLocation id) {
		return tables.computeIfAbsent(id, LootDataManager::read);
	}

	private static LootTable read(ResourceLocation id) {
		String file = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
		try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return LootTable.EMPTY;
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return new LootTable(JsonParser.parseReader(reader).getAsJsonObject());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
