// Stand-in for Minecraft's LightningBolt (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;

/**
 * A bolt: on its first tick it strikes every entity within 3 blocks (unless EntityStruckByLightningEvent
 * is canceled for it, or the bolt is only for show), then it fades after 8 ticks.
 */
public class LightningBolt extends Entity {
	private boolean visualOnly;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	/** Only to be seen: it strikes nothing. */
	public void m_20874_(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_19797_ == 1 && !visualOnly && m_9236_() instanceof ServerLevel level)
			for (Entity e : level.m_6443_(Entity.class, m_20191_().m_82400_(3.0D), e -> e != this && e.m_6084_()))
				if (!MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(e, this)))
					e.m_8038_(level, this);
		if (f_19797_ >= 8)
			m_146870_();
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}
}
