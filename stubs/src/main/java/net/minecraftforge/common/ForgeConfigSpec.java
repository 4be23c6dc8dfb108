// Stand-in for Forge's ForgeConfigSpec (host): plain behaviour, only what this mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A tree of named values. No file is read: once the spec is loaded, each value answers its default until set. */
public class ForgeConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private boolean loaded;

	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
		for (ConfigValue<?> value : values.values())
			value.spec = this;
	}

	public void load() {
		this.loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Every value by its dotted path. */
	public Map<String, ConfigValue<?>> values() {
		return Collections.unmodifiableMap(values);
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			if (path.isEmpty())
				throw new IllegalArgumentException("Attempted to pop past the root");
			path.remove(path.size() - 1);
			return this;
		}

		/**
		 * Comments are dropped in this stub, while Forge keeps them and writes them into the
		 * config file.
		 */
		public Builder comment(String... comment) {
			return this;
		}

		/**
		 * Does nothing in this stub; in Forge it marks the next defined value as needing a world
		 * restart to take effect.
		 */
		public Builder worldRestart() {
			return this;
		}

		private <V extends ConfigValue<?>> V add(String name, V value) {
			String key = path.isEmpty() ? name : String.join(".", path) + "." + name;
			if (values.containsKey(key))
				throw new IllegalArgumentException("Config value " + key + " is defined twice");
			values.put(key, value);
			return value;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(name, new BooleanValue(defaultValue));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			for (Object element : defaultValue)
				if (!elementValidator.test(element))
					throw new IllegalArgumentException("Default of " + name + " holds an invalid element: " + element);
			return add(name, new ConfigValue<List<? extends T>>(defaultValue));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(new LinkedHashMap<>(values));
		}
	}

	public static class ConfigValue<T> {
		private final T defaultValue;
		private T value;
		private ForgeConfigSpec spec;

		ConfigValue(T defaultValue) {
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public T get() {
			if (spec == null || !spec.loaded)
				throw new IllegalStateException("Config value read before its spec was loaded");
			return value;
		}

		public void set(T value) {
			this.value = value;
		}

		public T getDefault() {
			return defaultValue;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) {
			super(defaultValue);
		}
	}
}
