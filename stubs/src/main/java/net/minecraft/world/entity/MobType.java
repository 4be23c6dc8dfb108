// Stand-in for Minecraft's MobType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

/** A mob's kind, for the weapons that favour some kinds. */
public final class MobType {
	public static final MobType f_21640_ = new MobType();
	public static final MobType f_21641_ = new MobType();
	public static final MobType f_21642_ = new MobType();
	public static final MobType f_21643_ = new MobType();
	public static final MobType f_21644_ = new MobType();
}
