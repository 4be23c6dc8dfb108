// Stand-in for Forge's EntityMountEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when an entity gets on or off another; canceled, it stays as it was. */
@Cancelable
public class EntityMountEvent extends EntityEvent {
	private final Entity mounting;
	private final Entity beingMounted;
	private final boolean isMounting;

	public EntityMountEvent(Entity mounting, Entity beingMounted, boolean isMounting) {
		super(mounting);
		this.mounting = mounting;
		this.beingMounted = beingMounted;
		this.isMounting = isMounting;
	}

	public boolean isMounting() {
		return isMounting;
	}

	public boolean isDismounting() {
		return !isMounting;
	}

	public Entity getEntityMounting() {
		return mounting;
	}

	public Entity getEntityBeingMounted() {
		return beingMounted;
	}
}
