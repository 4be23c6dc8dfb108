// Stand-in for Forge's DeferredRegister (host): plain behaviour, only what this mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** Entries are only created when the register is attached to the mod bus and its RegisterEvent fires. */
public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean attached;

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	/** A register for the registry with that key. */
	@SuppressWarnings("unchecked")
	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
		// Only the registries listed in ForgeRegistries.all() are found, and any other key throws.
		// Forge also accepts keys of registries it does not hold.
		for (IForgeRegistry<?> registry : ForgeRegistries.all())
			if (registry.getRegistryKey().equals(key))
				return new DeferredRegister<>((IForgeRegistry<B>) registry, modid);
		throw new IllegalArgumentException("No registry " + key);
	}

	/**
	 * Forge refuses new entries once the RegisterEvent has fired. Here a late entry is accepted
	 * but never registered, so its get() keeps throwing.
	 */
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = new ResourceLocation(modid, name);
		for (RegistryObject<T> existing : entries.keySet())
			if (existing.getId().equals(id))
				throw new IllegalArgumentException("Duplicate registration " + name);
		RegistryObject<I> object = new RegistryObject<>(id, registry);
		@SuppressWarnings("unchecked")
		RegistryObject<T> asT = (RegistryObject<T>) object;
		entries.put(asT, supplier);
		return object;
	}

	/** Attaches to the bus; a register can be attached once only. */
	public void register(IEventBus bus) {
		if (attached)
			throw new IllegalStateException("The DeferredRegister of " + modid + " for " + registry.getRegistryKey().m_135782_() + " is already attached to an event bus");
		attached = true;
		bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
			if (!event.getRegistryKey().equals(registry.getRegistryKey()))
				return;
			for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
				event.register(registry.getRegistryKey(), e.getKey().getId(), () -> e.getValue().get());
				e.getKey().updateReference();
			}
		});
	}

	public Collection<RegistryObject<T>> getEntries() {
		return Collections.unmodifiableCollection(new ArrayList<>(entries.keySet()));
	}
}
