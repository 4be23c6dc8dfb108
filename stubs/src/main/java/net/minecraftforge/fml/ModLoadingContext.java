// Stand-in for Forge's ModLoadingContext (host): plain behaviour, only what this mod calls.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** Registering loads the spec: from then on its values answer (with their defaults). */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		if (configs.containsKey(type))
			throw new IllegalStateException("A " + type + " config is already registered");
		configs.put(type, spec);
		spec.load();
	}
}
