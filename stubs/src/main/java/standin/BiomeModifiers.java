// Stand-in host's reader of Forge biome modifiers (not a Minecraft class): the spawns they add.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads every data/&lt;namespace&gt;/forge/biome_modifier/*.json on the class path. Only
 * forge:add_spawns modifiers do anything here, and only where their biomes take in the flat
 * world's one biome, minecraft:plains (named, or in a biome tag).
 */
public final class BiomeModifiers {
	private static final ResourceLocation PLAINS = new ResourceLocation("plains");
	private static List<MobSpawnSettings.SpawnerData> added;

	private BiomeModifiers() {
	}

	/** The spawns of the category that the modifiers add to the plains. */
	public static synchronized List<MobSpawnSettings.SpawnerData> addedSpawns(MobCategory category) {
		if (added == null)
			added = load();
		return added.stream().filter(d -> d.f_48404_.getCategory() == category).toList();
	}

	private static List<MobSpawnSettings.SpawnerData> load() {
		List<MobSpawnSettings.SpawnerData> out = new ArrayList<>();
		try {
			for (URL data : Collections.list(BiomeModifiers.class.getClassLoader().getResources("data"))) {
				boolean jar = data.getProtocol().equals("jar");
				try (FileSystem fs = jar ? FileSystems.newFileSystem(data.toURI(), Map.of()) : null;
						Stream<Path> files = Files.walk(jar ? fs.getPath("/data") : Path.of(data.toURI()))) {
					for (Path file : files.filter(p -> p.getParent() != null && p.getParent().endsWith("forge/biome_modifier") && p.toString().endsWith(".json")).toList())
						try (Reader reader = Files.newBufferedReader(file)) {
							addSpawns(JsonParser.parseReader(reader).getAsJsonObject(), out);
						}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	private static void addSpawns(JsonObject modifier, List<MobSpawnSettings.SpawnerData> out) {
		if (!modifier.get("type").getAsString().equals("forge:add_spawns") || !takesInPlains(modifier.get("biomes")))
			return;
		JsonElement spawners = modifier.get("spawners");
		for (JsonElement e : spawners.isJsonArray() ? spawners.getAsJsonArray() : List.of(spawners)) {
			JsonObject s = e.getAsJsonObject();
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(s.get("type").getAsString()));
			// A spawner whose entity id is not registered is dropped and the others are kept.
			// Forge decodes the file with a codec, for which such an id is an error.
			if (type != null)
				out.add(new MobSpawnSettings.SpawnerData(type, s.get("weight").getAsInt(), s.get("minCount").getAsInt(), s.get("maxCount").getAsInt()));
		}
	}

	private static boolean takesInPlains(JsonElement biomes) {
		for (JsonElement e : biomes.isJsonArray() ? biomes.getAsJsonArray() : List.of(biomes)) {
			String name = e.getAsString();
			if (name.startsWith("#") ? TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), new ResourceLocation(name.substring(1))).contains(PLAINS)
					: new ResourceLocation(name).equals(PLAINS))
				return true;
		}
		return false;
	}
}
