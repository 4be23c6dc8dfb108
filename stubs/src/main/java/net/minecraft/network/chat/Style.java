// Stand-in for Minecraft's Style (host): plain behaviour, only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** How a text looks: colour, bold, italic; nothing is drawn with it here. */
public final class Style {
	public static final Style EMPTY = new Style(null, false, false);
	private final ChatFormatting color;
	private final boolean bold;
	private final boolean italic;

	private Style(ChatFormatting color, boolean bold, boolean italic) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
	}

	public Style m_131140_(ChatFormatting color) {
		return new Style(color, bold, italic);
	}

	public Style m_131136_(Boolean bold) {
		return new Style(color, bold, italic);
	}

	public Style m_131155_(Boolean italic) {
		return new Style(color, bold, italic);
	}
}
