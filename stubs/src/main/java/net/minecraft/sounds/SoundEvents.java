// Stand-in for Minecraft's SoundEvents (host): plain behaviour, only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** No sound is played here, so each vanilla sound is keyed by the name the mod calls it. */
public class SoundEvents {
	public static final SoundEvent f_11664_ = sound("f_11664_");
	public static final SoundEvent f_11665_ = sound("f_11665_");
	public static final SoundEvent f_11668_ = sound("f_11668_");
	public static final SoundEvent f_11669_ = sound("f_11669_");
	public static final SoundEvent f_11671_ = sound("f_11671_");
	public static final SoundEvent f_11677_ = sound("f_11677_");
	public static final SoundEvent f_11695_ = sound("f_11695_");
	public static final SoundEvent f_11696_ = sound("f_11696_");
	public static final SoundEvent f_11736_ = sound("f_11736_");
	public static final SoundEvent f_11737_ = sound("f_11737_");
	public static final SoundEvent f_11738_ = sound("f_11738_");
	public static final SoundEvent f_11739_ = sound("f_11739_");
	public static final SoundEvent f_11743_ = sound("f_11743_");
	public static final SoundEvent f_11744_ = sound("f_11744_");
	public static final SoundEvent f_11794_ = sound("f_11794_");
	public static final SoundEvent f_11835_ = sound("f_11835_");
	public static final SoundEvent f_11836_ = sound("f_11836_");
	public static final SoundEvent f_11837_ = sound("f_11837_");
	public static final SoundEvent f_11840_ = sound("f_11840_");
	public static final SoundEvent f_11847_ = sound("f_11847_");
	public static final SoundEvent f_11861_ = sound("f_11861_");
	public static final SoundEvent f_11862_ = sound("f_11862_");
	public static final SoundEvent f_11863_ = sound("f_11863_");
	public static final SoundEvent f_11864_ = sound("f_11864_");
	public static final SoundEvent f_11865_ = sound("f_11865_");
	public static final SoundEvent f_11866_ = sound("f_11866_");
	public static final SoundEvent f_11867_ = sound("f_11867_");
	public static final SoundEvent f_11868_ = sound("f_11868_");
	public static final SoundEvent f_11869_ = sound("f_11869_");
	public static final SoundEvent f_11874_ = sound("f_11874_");
	public static final SoundEvent f_11886_ = sound("f_11886_");
	public static final SoundEvent f_11887_ = sound("f_11887_");
	public static final SoundEvent f_11894_ = sound("f_11894_");
	public static final SoundEvent f_11913_ = sound("f_11913_");
	public static final SoundEvent f_11928_ = sound("f_11928_");
	public static final SoundEvent f_11932_ = sound("f_11932_");
	public static final SoundEvent f_11937_ = sound("f_11937_");
	public static final SoundEvent f_11942_ = sound("f_11942_");
	public static final SoundEvent f_11993_ = sound("f_11993_");
	public static final SoundEvent f_12001_ = sound("f_12001_");
	public static final SoundEvent f_12008_ = sound("f_12008_");
	public static final SoundEvent f_12009_ = sound("f_12009_");
	public static final SoundEvent f_12010_ = sound("f_12010_");
	public static final SoundEvent f_12057_ = sound("f_12057_");
	public static final SoundEvent f_12058_ = sound("f_12058_");
	public static final SoundEvent f_12059_ = sound("f_12059_");
	public static final SoundEvent f_12089_ = sound("f_12089_");
	public static final SoundEvent f_12090_ = sound("f_12090_");
	public static final SoundEvent f_12308_ = sound("f_12308_");
	public static final SoundEvent f_12314_ = sound("f_12314_");
	public static final SoundEvent f_12317_ = sound("f_12317_");
	public static final SoundEvent f_12321_ = sound("f_12321_");
	public static final SoundEvent f_12346_ = sound("f_12346_");
	public static final SoundEvent f_12356_ = sound("f_12356_");
	public static final SoundEvent f_12357_ = sound("f_12357_");
	public static final SoundEvent f_12358_ = sound("f_12358_");
	public static final SoundEvent f_12359_ = sound("f_12359_");
	public static final SoundEvent f_12360_ = sound("f_12360_");
	public static final SoundEvent f_12361_ = sound("f_12361_");
	public static final SoundEvent f_12363_ = sound("f_12363_");
	public static final SoundEvent f_12382_ = sound("f_12382_");
	public static final SoundEvent f_12503_ = sound("f_12503_");
	public static final SoundEvent f_12504_ = sound("f_12504_");
	public static final SoundEvent f_12505_ = sound("f_12505_");
	public static final SoundEvent f_12506_ = sound("f_12506_");
	public static final SoundEvent f_12507_ = sound("f_12507_");
	public static final SoundEvent f_12508_ = sound("f_12508_");
	public static final SoundEvent f_12509_ = sound("f_12509_");
	public static final SoundEvent f_12521_ = sound("f_12521_");
	public static final SoundEvent f_12533_ = sound("f_12533_");
	public static final SoundEvent f_12534_ = sound("f_12534_");
	public static final SoundEvent f_12535_ = sound("f_12535_");
	public static final SoundEvent f_12553_ = sound("f_12553_");
	public static final SoundEvent f_12576_ = sound("f_12576_");
	public static final SoundEvent f_12577_ = sound("f_12577_");
	public static final SoundEvent f_12578_ = sound("f_12578_");
	public static final SoundEvent f_12579_ = sound("f_12579_");
	public static final SoundEvent f_12615_ = sound("f_12615_");
	public static final SoundEvent f_12644_ = sound("f_12644_");
	public static final SoundEvent f_12645_ = sound("f_12645_");
	public static final SoundEvent f_12646_ = sound("f_12646_");
	public static final SoundEvent f_12647_ = sound("f_12647_");
	public static final SoundEvent f_144209_ = sound("f_144209_");
	public static final SoundEvent f_215771_ = sound("f_215771_");

	private static SoundEvent sound(String name) {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
	}
}
