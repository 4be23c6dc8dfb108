// Stand-in for Forge's RenderGuiEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
	private final Window window;
	private final GuiGraphics guiGraphics;

	public RenderGuiEvent(Window window, GuiGraphics guiGraphics) {
		this.window = window;
		this.guiGraphics = guiGraphics;
	}

	public Window getWindow() {
		return window;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	/** Posted each frame after the GUI is drawn. */
	public static class Post extends RenderGuiEvent {
		public Post(Window window, GuiGraphics guiGraphics) {
			super(window, guiGraphics);
		}
	}
}
