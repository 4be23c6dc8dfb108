// Stand-in for Minecraft's SoundType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds of a block; only its breaking sound, block.<name>.break, is used here. */
public final class SoundType {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType f_56742_ = new SoundType("f_56742_");
	public static final SoundType f_56736_ = new SoundType("f_56736_");
	public static final SoundType f_56743_ = new SoundType("f_56743_");
	private final SoundEvent breakSound;

	private SoundType(String name) {
		this.breakSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".break"));
	}

	public SoundEvent m_56775_() {
		return breakSound;
	}
}
