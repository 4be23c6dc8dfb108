// Stand-in for Minecraft's BossEvent (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/** A boss bar: a name, a colour, a style and how full it is. */
public abstract class BossEvent {
	protected Component f_18840_;
	protected float f_146638_ = 1.0F;
	protected BossBarColor f_18841_;
	protected BossBarOverlay f_18842_;

	public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		this.f_18840_ = name;
		this.f_18841_ = color;
		this.f_18842_ = overlay;
	}

	public Component name() {
		return f_18840_;
	}

	public void m_6456_(Component name) {
		this.f_18840_ = name;
	}

	public float progress() {
		return f_146638_;
	}

	public void m_142711_(float progress) {
		this.f_146638_ = progress;
	}

	public BossBarColor color() {
		return f_18841_;
	}

	public void m_6451_(BossBarColor color) {
		this.f_18841_ = color;
	}

	public enum BossBarColor {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum BossBarOverlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}
}
