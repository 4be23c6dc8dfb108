// Stand-in for Mojang's DataFixerUpper Codec (host): plain behaviour, only what this mod calls.
package com.mojang.serialization;

/**
 * Writes a value out through some ops and reads it back. A codec that only names a kind of
 * configuration reads and writes nothing here; the ones that do override both.
 */
public interface Codec<A> {
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		return DataResult.error("nothing is written through this codec here");
	}

	default <T> DataResult<A> parse(Dynamic<T> input) {
		return DataResult.error("nothing is read through this codec here");
	}
}
