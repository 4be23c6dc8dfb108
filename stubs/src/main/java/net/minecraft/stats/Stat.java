// Stand-in for Minecraft's Stat (host): plain behaviour, only what this mod calls.
package net.minecraft.stats;

import java.util.Objects;

/** One statistic: a kind of count (such as items used) for one value. */
public class Stat<T> {
	private final StatType<T> type;
	private final T value;

	Stat(StatType<T> type, T value) {
		this.type = type;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Stat<?> s && s.type == type && Objects.equals(s.value, value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, value);
	}

	@Override
	public String toString() {
		return type + ":" + value;
	}
}
