// Stand-in host's load report (not a Minecraft class): what the loaded mod put into the game.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public final class Summary {
	private Summary() {
	}

	public static String of(Loader.LoadedMod mod) {
		StringJoiner out = new StringJoiner("\n");
		out.add("loaded mod " + mod.modId() + " (" + mod.instance().getClass().getName() + ")");
		for (IForgeRegistry<?> registry : ForgeRegistries.all())
			out.add("  " + registry.getRegistryKey().m_135782_().m_135815_() + ": " + ofMod(mod, ((ForgeRegistry<?>) registry).getKeys()));
		List<ResourceLocation> attributes = new ArrayList<>(), placements = new ArrayList<>(), renderers = new ArrayList<>();
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
			if (id.m_135827_().equals(mod.modId()) && hasAttributes(type))
				attributes.add(id);
			if (SpawnPlacementRegisterEvent.placements().containsKey(type))
				placements.add(id);
			if (mod.renderers().renderers().containsKey(type))
				renderers.add(id);
		}
		out.add("  attributes: " + attributes);
		out.add("  spawn placements: " + placements);
		out.add("  renderers: " + renderers);
		out.add("  layers: " + mod.layers().keySet());
		return out.toString();
	}

	@SuppressWarnings("unchecked")
	private static boolean hasAttributes(EntityType<?> type) {
		try {
			DefaultAttributes.m_22297_((EntityType) type);
			return true;
		} catch (IllegalStateException e) {
			return false;
		}
	}

	private static List<ResourceLocation> ofMod(Loader.LoadedMod mod, Iterable<ResourceLocation> ids) {
		List<ResourceLocation> out = new ArrayList<>();
		for (ResourceLocation id : ids)
			if (id.m_135827_().equals(mod.modId()))
				out.add(id);
		return out;
	}
}
