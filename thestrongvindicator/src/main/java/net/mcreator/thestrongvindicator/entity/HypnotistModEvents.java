/*
 * Registers the Hypnotist's attribute set when Forge fires EntityAttributeCreationEvent on the mod
 * event bus, building it from HypnotistEntity.createAttributes.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class HypnotistModEvents {

	@SubscribeEvent
	public static void onAttributes(EntityAttributeCreationEvent event) {
		event.put(HypnotistRegistry.HYPNOTIST.get(), HypnotistEntity.createAttributes().m_22265_());
	}
}
