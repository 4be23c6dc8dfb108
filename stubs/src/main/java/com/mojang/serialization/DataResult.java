// Stand-in for Mojang's DataFixerUpper DataResult (host): plain behaviour, only what this mod calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;

/** A value read or written, or why there is none. */
public final class DataResult<R> {
	private final R result;
	private final String error;

	private DataResult(R result, String error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, message);
	}

	/** The value; without one, the error goes to the consumer. */
	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null)
			onError.accept(error);
		return Optional.ofNullable(result);
	}
}
