// Stand-in for Minecraft's SoundEvents (host): plain behaviour, only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** No sound is played here, so each vanilla sound is keyed by the name the mod calls it. */
public class SoundEvents {
	public static final SoundEvent f_11913_ = sound("f_11913_");
	public static final SoundEvent f_12010_ = sound("f_12010_");
	public static final SoundEvent f_12057_ = sound("f_12057_");
	public static final SoundEvent f_12059_ = sound("f_12059_");
	public static final SoundEvent f_12321_ = sound("f_12321_");
	public static final SoundEvent f_12361_ = sound("f_12361_");
	public static final SoundEvent f_12503_ = sound("f_12503_");
	public static final SoundEvent f_12505_ = sound("f_12505_");
	public static final SoundEvent f_12506_ = sound("f_12506_");
	public static final SoundEvent f_12576_ = sound("f_12576_");
	public static final SoundEvent f_12577_ = sound("f_12577_");
	public static final SoundEvent f_12578_ = sound("f_12578_");
	public static final SoundEvent f_12579_ = sound("f_12579_");
	public static final SoundEvent f_12615_ = sound("f_12615_");
	public static final SoundEvent f_12644_ = sound("f_12644_");
	public static final SoundEvent f_12645_ = sound("f_12645_");
	public static final SoundEvent f_12646_ = sound("f_12646_");
	public static final SoundEvent f_12647_ = sound("f_12647_");

	private static SoundEvent sound(String name) {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
	}
}
