// Stand-in for Minecraft's Component (host): plain behaviour, only what this mod calls.
package net.minecraft.network.chat;

/** A piece of text. */
public class Component {
	private final String text;
	private Style style = Style.EMPTY;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	/** A text looked up by key in the language file; the host has none, so it reads as its key. */
	public static Component m_237115_(String key) {
		return new Component(key);
	}

	public static Component m_237110_(String key, Object... args) {
		StringBuilder text = new StringBuilder(key);
		for (Object arg : args)
			text.append(' ').append(arg);
		return new Component(text.toString());
	}

	/** Restyles the text; text is not drawn here, so its style is kept and nothing else changes. */
	public Component m_130938_(java.util.function.UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	/** Styles the text; text is not styled here, so it stays as it is. */
	public Component m_130940_(net.minecraft.ChatFormatting format) {
		return this;
	}

	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
