// Stand-in for Forge's RenderLivingEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted around the drawing of a living entity, with the pose it is drawn in. */
public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
	private final LivingEntity entity;
	private final PoseStack poseStack;

	protected RenderLivingEvent(LivingEntity entity, PoseStack poseStack) {
		this.entity = entity;
		this.poseStack = poseStack;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	/** Before it is drawn; canceling it skips the drawing. */
	@Cancelable
	public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
		public Pre(LivingEntity entity, PoseStack poseStack) {
			super(entity, poseStack);
		}
	}
}
