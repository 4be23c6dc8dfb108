// Stand-in for Minecraft's GameEvent (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.gameevent;

/** Something that happened, which sculk sensors and wardens could hear; nothing listens here. */
public class GameEvent {
	/** A fuse was lit. */
	public static final GameEvent f_157776_ = new GameEvent();
}
