// Stand-in for Minecraft's TagKey (host): plain behaviour, only what this mod calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A named tag of a registry. Its members are read, the way the game reads data packs, from every
 * data/&lt;namespace&gt;/tags/&lt;registry&gt;s/&lt;path&gt;.json on the class path (mod and host alike).
 */
public final class TagKey<T> {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public ResourceLocation f_203868_() {
		return location;
	}

	/** True when the object with this registry id is a member of the tag. */
	public boolean contains(ResourceLocation id) {
		String path = registry.m_135782_().m_135815_();
		// the older registries keep their tags in plural folders
		String folder = java.util.Set.of("block", "item", "entity_type", "fluid", "game_event").contains(path) ? path + "s" : path;
		return id != null && members(folder, location).contains(id);
	}

	private static Set<ResourceLocation> members(String folder, ResourceLocation tag) {
		String file = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
		Set<ResourceLocation> cached = LOADED.get(file);
		if (cached != null)
			return cached;
		Set<ResourceLocation> out = new HashSet<>();
		try {
			for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						out.clear();
					for (JsonElement value : json.getAsJsonArray("values")) {
						String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
						if (id.startsWith("#"))
							out.addAll(members(folder, new ResourceLocation(id.substring(1))));
						else
							out.add(new ResourceLocation(id));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		LOADED.put(file, out);
		return out;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return registry.hashCode() * 31 + location.hashCode();
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.m_135782_() + " / " + location + "]";
	}
}
