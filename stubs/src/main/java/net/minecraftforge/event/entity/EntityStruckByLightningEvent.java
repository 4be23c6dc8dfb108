// Stand-in for Forge's EntityStruckByLightningEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when lightning strikes an entity; canceled, the strike does nothing to it. */
@Cancelable
public class EntityStruckByLightningEvent extends EntityEvent {
	private final LightningBolt lightning;

	public EntityStruckByLightningEvent(Entity entity, LightningBolt lightning) {
		super(entity);
		this.lightning = lightning;
	}

	public LightningBolt getLightning() {
		return lightning;
	}
}
