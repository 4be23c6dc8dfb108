// Stand-in host's feature placing (not a Minecraft class): what the place feature command runs.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads a configured feature (data/<namespace>/worldgen/configured_feature/<path>.json on the class
 * path: its type is a registered feature; only features without configuration are known here)
 * and places it at the position.
 */
public final class Features {
	private Features() {
	}

	/** Whether the feature placed itself; null when there is no such configured feature. */
	@SuppressWarnings("unchecked")
	public static Boolean place(ServerLevel level, ResourceLocation id, BlockPos pos) {
		String file = "data/" + id.m_135827_() + "/worldgen/configured_feature/" + id.m_135815_() + ".json";
		JsonObject json;
		try (InputStream in = Features.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return null;
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				json = JsonParser.parseReader(reader).getAsJsonObject();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation(json.get("type").getAsString()));
		if (feature == null)
			return null;
		return feature.m_142674_(new FeaturePlaceContext<>(level, level.f_46441_, pos));
	}
}
