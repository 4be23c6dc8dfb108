// Stand-in host's mod loader (not a Minecraft or Forge class): loads mods the way Forge does, plainly.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EvokerFangsModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.ParrotModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Reads META-INF/mods.toml, constructs the @Mod class with its mod bus, initialises and subscribes
 * every @Mod.EventBusSubscriber class of the mod (the client runs both dists), then posts the
 * loading events in Forge's order and builds the renderers. One game per JVM: it loads once.
 */
public final class Loader {
	private static LoadedMod loaded;

	public record LoadedMod(String modId, Object instance, IEventBus modBus, EntityRenderDispatcher renderers, Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
	}

	private Loader() {
	}

	public static synchronized LoadedMod load() {
		if (loaded == null)
			loaded = loadMod();
		return loaded;
	}

	private static LoadedMod loadMod() {
		// vanilla objects exist before any mod loads
		List.of(Blocks.class, Items.class, MobEffects.class, Enchantments.class, Potions.class, EntityType.class, CreativeModeTabs.class, DefaultAttributes.class, EntityRenderers.class).forEach(Loader::initialise);
		ClassLoader loader = Loader.class.getClassLoader();
		URL toml;
		try {
			toml = loader.getResource("META-INF/mods.toml");
		} catch (RuntimeException e) {
			throw new IllegalStateException("Cannot read META-INF/mods.toml", e);
		}
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path");
		// Only the first modId is taken, by plain line matching rather than a TOML parser, so
		// exactly one mod is loaded where Forge loads every mod it finds.
		String modId = readModId(toml);
		List<Class<?>> classes = scan(toml, loader);

		Class<?> modClass = null;
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = c;
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + modId + "\") class for the mod in META-INF/mods.toml");

		EventBus modBus = new EventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		Object instance;
		try {
			// A constructor failure comes out as IllegalStateException wrapping its cause, not as
			// Forge's mod loading error.
			instance = modClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(Dist.CLIENT))
				continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}

		for (IForgeRegistry<?> registry : ForgeRegistries.all())
			modBus.post(new RegisterEvent((ForgeRegistry<?>) registry));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new SpawnPlacementRegisterEvent());
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		// Forge dispatches common setup in parallel across mods and runs enqueued work later on
		// the main thread; here the event is posted on the calling thread and the queued work runs
		// straight after it.
		modBus.post(setup);
		setup.runEnqueuedWork();
		for (ResourceLocation tab : ((ForgeRegistry<CreativeModeTab>) ForgeRegistries.CREATIVE_MODE_TABS).getKeys()) {
			ForgeRegistries.CREATIVE_MODE_TABS.getValue(tab).buildContents();
			modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, tab), ForgeRegistries.CREATIVE_MODE_TABS.getValue(tab)));
		}

		// Only these eight vanilla layers are baked, plus any a mod adds through
		// RegisterLayerDefinitions; the game bakes every vanilla layer, so other vanilla layers
		// are absent here.
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		layers.put(ModelLayers.f_171228_, ZombieVillagerModel::createBodyLayer);
		layers.put(ModelLayers.f_171147_, EvokerFangsModel::createBodyLayer);
		layers.put(ModelLayers.f_171203_, ParrotModel::createBodyLayer);
		layers.put(ModelLayers.f_171210_, VillagerModel::createBodyLayer);
		layers.put(ModelLayers.f_171161_, IllagerModel::createBodyLayer);
		layers.put(ModelLayers.ZOMBIE, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64));
		layers.put(ModelLayers.ZOMBIE_INNER_ARMOR, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32));
		layers.put(ModelLayers.ZOMBIE_OUTER_ARMOR, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>();
		layers.forEach((location, supplier) -> baked.put(location, supplier.get()));
		EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
		EntityModelSet models = new EntityModelSet(baked);
		Minecraft.m_91087_().entityModels = models;
		dispatcher.build(EntityRenderers.providers(), models);
		FMLJavaModLoadingContext.set(null);
		return new LoadedMod(modId, instance, modBus, dispatcher, Collections.unmodifiableMap(layers));
	}

	private static void initialise(Class<?> c) {
		try {
			Class.forName(c.getName(), true, c.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The first modId of the [[mods]] tables. */
	private static String readModId(URL toml) {
		try (InputStream in = toml.openStream()) {
			boolean inMods = false;
			for (String raw : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				String line = raw.trim();
				if (line.startsWith("["))
					inMods = line.equals("[[mods]]");
				else if (inMods && line.startsWith("modId"))
					return line.substring(line.indexOf('=') + 1).trim().replace("\"", "");
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		throw new IllegalStateException("No modId in " + toml);
	}

	/** Every class beside the mods.toml (in its folder tree or its jar), loaded without initialising. */
	private static List<Class<?>> scan(URL toml, ClassLoader loader) {
		List<String> names = new ArrayList<>();
		try {
			if ("jar".equals(toml.getProtocol())) {
				try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
					jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
				}
			} else {
				Path root = Paths.get(toml.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			if (name.equals("module-info.class"))
				continue;
			try {
				// Forge reads annotations from class data without loading the classes; here each
				// class is loaded, though not initialised, so one class that fails to load stops
				// the whole load.
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return classes;
	}
}
