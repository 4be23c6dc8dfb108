// Stand-in for Forge's ObfuscationReflectionHelper (host): plain behaviour, only what this mod calls.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
	public static class UnableToFindFieldException extends RuntimeException {
		public UnableToFindFieldException(Exception cause) {
			super(cause);
		}
	}

	/** The host's fields carry their SRG names, so the name is looked up as given. */
	public static <T> Field findField(Class<? super T> clazz, String fieldName) {
		try {
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new UnableToFindFieldException(e);
		}
	}
}
