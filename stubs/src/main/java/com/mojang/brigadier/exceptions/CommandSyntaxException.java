// Stand-in for Mojang's Brigadier CommandSyntaxException (library, not served here): plain behaviour, only what this mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
