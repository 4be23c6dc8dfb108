// Stand-in for Mojang's DataFixerUpper Dynamic (host): plain behaviour, only what this mod calls.
package com.mojang.serialization;

/** A saved value together with the ops that read its format. */
public class Dynamic<T> {
	private final DynamicOps<T> ops;
	private final T value;

	public Dynamic(DynamicOps<T> ops, T value) {
		this.ops = ops;
		this.value = value;
	}

	public DynamicOps<T> getOps() {
		return ops;
	}

	public T getValue() {
		return value;
	}
}
