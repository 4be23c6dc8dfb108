// Stand-in for Forge's ForgeEventFactory (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingConversionEvent;

public class ForgeEventFactory {
	public static void onLivingConvert(LivingEntity entity, LivingEntity outcome) {
		MinecraftForge.EVENT_BUS.post(new LivingConversionEvent.Post(entity, outcome));
	}
}
