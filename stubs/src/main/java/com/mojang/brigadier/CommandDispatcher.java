// Stand-in for Mojang's Brigadier CommandDispatcher (library, not served here): plain behaviour, only what this mod calls.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The registered commands by their word; a command line runs the one its first word names. */
public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command);
		return command;
	}

	public boolean has(String literal) {
		return commands.containsKey(literal);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String word = input.trim().split("\\s+")[0];
		LiteralArgumentBuilder<S> command = commands.get(word);
		if (command == null || command.getCommand() == null)
			throw new CommandSyntaxException("Unknown command: " + word);
		if (!command.getRequirement().test(source))
			throw new CommandSyntaxException("You do not have permission to use " + word);
		return command.getCommand().run(new CommandContext<>(source, input));
	}
}
