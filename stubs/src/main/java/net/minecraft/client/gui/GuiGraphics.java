// Stand-in for Minecraft's GuiGraphics (host): plain behaviour, only what this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws the GUI; here each fill is recorded, not drawn. */
public class GuiGraphics {
	private final List<String> drawn = new ArrayList<>();

	public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
		drawn.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, argb));
	}

	public List<String> drawn() {
		return drawn;
	}
}
