// Stand-in for Minecraft's Window (host): plain behaviour, only what this mod calls.
package com.mojang.blaze3d.platform;

/** The game window: a fixed 854 x 480 GUI here. */
public class Window {
	public int m_85445_() {
		return 854;
	}

	public int m_85446_() {
		return 480;
	}
}
