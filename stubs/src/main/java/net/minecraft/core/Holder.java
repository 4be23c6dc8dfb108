// Stand-in for Minecraft's Holder (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

/** A registered value, held by reference. */
public interface Holder<T> {
	T m_203334_();

	/** Host: a holder of the value itself. */
	static <T> Holder<T> direct(T value) {
		return () -> value;
	}
}
