package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.client.model.GigasGolemModel;
import net.mcreator.thestrongvindicator.entity.GigasGolemEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * The Gigas Golem, with its energy beam drawn from the eye while the beam is visible.
 */
public class GigasGolemRenderer extends MobRenderer<GigasGolemEntity, GigasGolemModel<GigasGolemEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/giga_golem.png");

	/** Beam core width while not firing, block units; the halo is 1.4 times the core. */
	private static final float BEAM_CORE = 0.06F;

	public GigasGolemRenderer(EntityRendererProvider.Context ctx) {
		// Shadow radius 3.2 blocks (1.6 × 2).
		super(ctx, new GigasGolemModel<>(ctx.m_174023_(GigasGolemModel.LAYER_LOCATION)), 1.6F * 2.0F);
	}

	@Override
	public ResourceLocation m_5478_(GigasGolemEntity entity) {
		return TEXTURE;
	}

	@Override
	protected float m_6441_(GigasGolemEntity entity) {
		return 0F;
	}

	@Override
	public void m_7392_(GigasGolemEntity golem, float yaw, float partial, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		super.m_7392_(golem, yaw, partial, poseStack, buffer, packedLight);
		// The body is always drawn first; the beam is added only while the golem reports it
		// visible.
		if (!golem.isBeamVisible())
			return;
		// In attack state 3 the core widens from 0.06 to 0.9, so the halo goes from 0.084 to 1.26.
		boolean attacking = golem.getAttackState() == 3;
		Vec3 origin = golem.eyeOffset();
		float core = attacking ? 0.9F : BEAM_CORE;
		float halo = core * 1.4F;
		// Push and pop keep the beam transforms from leaking into later rendering of this entity.
		poseStack.m_85836_();
		// Offsets are relative to the entity's render origin, not world coordinates.
		poseStack.m_85837_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
		// Beam coords run +Y, so map yaw about +Y (minus: Minecraft yaw increases clockwise) and
		// pitch about +X (no wrap) after rotating the column's +Y onto the aim axis.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(-golem.getBeamYaw()));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F + golem.getBeamPitch()));
		// The length is truncated to int, so 7.9 becomes 7 and anything under 1 draws nothing.
		// Game time drives the beam's scroll.
		BeaconRenderer.m_112184_(poseStack, buffer, BeaconRenderer.f_112102_, partial, 1.0F, golem.m_9236_().m_46467_(), 0, (int) golem.getBeamLength(), new float[] { 1.0F, 0.25F, 0.15F }, core, halo);
		poseStack.m_85849_();
	}
}
