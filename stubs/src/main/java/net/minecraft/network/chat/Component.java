// Stand-in for Minecraft's Component (host): plain behaviour, only what this mod calls.
package net.minecraft.network.chat;

/** A piece of text. */
public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
