// Stand-in for Minecraft's EntityRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected final EntityRenderDispatcher f_114476_;
	protected float f_114477_;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.f_114476_ = context.m_174022_();
	}

	public abstract ResourceLocation m_5478_(T entity);

	/** Whether the entity is drawn at all: its box for culling, grown by half a block, is in view. */
	public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
		return frustum.m_113029_(entity.m_6921_().m_82400_(0.5D));
	}

	/** The block light where the entity is; there is no lighting here, so it is always full. */
	protected int m_6086_(T entity, BlockPos pos) {
		return 15;
	}

	/** Host: the light it is drawn with, its block light and full sky light packed together. */
	public int packedLight(T entity) {
		return m_6086_(entity, entity.m_20183_()) << 4 | 15 << 20;
	}

	/** Draws the entity; this base draws nothing (no name tags here). */
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
	}
}
