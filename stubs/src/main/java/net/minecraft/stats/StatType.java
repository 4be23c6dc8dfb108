// Stand-in for Minecraft's StatType (host): plain behaviour, only what this mod calls.
package net.minecraft.stats;

/** A kind of count kept for each value of its type. */
public class StatType<T> {
	private final String name;

	StatType(String name) {
		this.name = name;
	}

	public Stat<T> m_12902_(T value) {
		return new Stat<>(this, value);
	}

	@Override
	public String toString() {
		return name;
	}
}
