// Stand-in for Forge's ForgeEventFactory (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingConversionEvent;

public class ForgeEventFactory {
	/** Whether the entity may change blocks: the mobGriefing rule, as no mod here overrides it. */
	public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
		return level.m_46469_().m_46207_(GameRules.f_46132_);
	}

	public static void onLivingConvert(LivingEntity entity, LivingEntity outcome) {
		MinecraftForge.EVENT_BUS.post(new LivingConversionEvent.Post(entity, outcome));
	}
}
