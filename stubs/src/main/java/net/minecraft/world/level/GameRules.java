// Stand-in for Minecraft's GameRules (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A world's game rules by name, each with its default until set. */
public class GameRules {
	private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46135_ = m_46189_("doMobLoot", Category.DROPS, BooleanValue.m_46250_(true));
	/** Natural spawning: off in the stand-in's test world until turned on. */
	public static final Key<BooleanValue> RULE_DOMOBSPAWNING = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(false));
	private final Map<Key<?>, Value<?>> values = new LinkedHashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		if (KEYS.containsKey(name))
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		Key<T> key = new Key<>(name, category, type);
		KEYS.put(name, key);
		return key;
	}

	public static Map<String, Key<?>> keys() {
		return Collections.unmodifiableMap(KEYS);
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		// A rule's value is made from its default on first read, unlike Minecraft, where a new
		// rules object fills in every registered rule at once.
		return (T) values.computeIfAbsent(key, k -> k.type.create());
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public static final class Key<T extends Value<T>> {
		private final String name;
		private final Category category;
		private final Type<T> type;

		Key(String name, Category category, Type<T> type) {
			this.name = name;
			this.category = category;
			this.type = type;
		}

		public String m_46328_() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}

	@FunctionalInterface
	public interface Type<T extends Value<T>> {
		T create();
	}

	public abstract static class Value<T extends Value<T>> {
		/** Sets the value from its text form. */
		public abstract void set(String text);
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return () -> new BooleanValue(defaultValue);
		}

		public boolean m_46223_() {
			return value;
		}

		@Override
		public void set(String text) {
			// Text other than true or false throws here, unlike Minecraft's boolean rules, which
			// read any text but true as false.
			if (!text.equals("true") && !text.equals("false"))
				throw new IllegalArgumentException("not true or false: " + text);
			this.value = Boolean.parseBoolean(text);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}
}
