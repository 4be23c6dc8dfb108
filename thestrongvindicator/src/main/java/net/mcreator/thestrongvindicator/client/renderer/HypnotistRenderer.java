/*
 * Draws the hypnotist model and, while it has a gaze target, a camera-facing eye above its head
 * that grows during the first 50 gaze ticks. From 50 ticks on, two crossed textured quads form a
 * beam from the eye to the middle of the target's height. The beam's texture scrolls and the beam
 * narrows as firing goes on. All quads go through the shared vertex helper.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.client.model.HypnotistModel;
import net.mcreator.thestrongvindicator.entity.HypnotistEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class HypnotistRenderer extends MobRenderer<HypnotistEntity, HypnotistModel<HypnotistEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/hypnotist.png");
	private static final ResourceLocation EYE_TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/hypnotist_eye.png");
	private static final ResourceLocation BEAM_TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/hypnotist_beam.png");
	/** Height of the eye and the beam origin above the entity's feet. */
	private static final float EYE_Y = 2.75F;

	public HypnotistRenderer(EntityRendererProvider.Context context) {
		super(context, new HypnotistModel<>(context.m_174023_(HypnotistModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(HypnotistEntity entity) {
		return TEXTURE;
	}

	@Override
	public void m_7392_(HypnotistEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The model is drawn first; the eye and the beam each push and pop their own pose, so the
		// model pose is left untouched.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
		LivingEntity gazeTarget = entity.getGazeTarget();
		// With no target, neither the eye nor the beam is drawn.
		if (gazeTarget == null)
			return;

		int gazeTime = entity.getGazeTime();
		float ageInTicks = entity.f_19797_ + partialTicks;
		// The eye grows over 50 ticks and then stays at full size; for example, at gaze 25 with
		// partial 0 the progress is 0.5, giving a scale of 0.35 + 0.325 = 0.675.
		float growProgress = Math.min(1.0F, (gazeTime + partialTicks) / 50.0F);
		float scale = 0.35F + 0.65F * growProgress;
		// The eye bobs gently.
		float bob = Mth.m_14031_(ageInTicks * 0.15F) * 0.05F;
		// Half the side of the eye quad before scaling, so the eye is 0.8 block across at full
		// size and 0.28 block at the start.
		float half = 0.4F;

		// --- Eye: always faces the camera (billboard) ---
		poseStack.m_85836_();
		poseStack.m_85837_(0, EYE_Y + bob, 0);
		poseStack.m_252781_(this.f_114476_.m_253208_());
		poseStack.m_85841_(scale, scale, scale);
		PoseStack.Pose eyePose = poseStack.m_85850_();
		VertexConsumer eyeVC = buffer.m_6299_(RenderType.m_110458_(EYE_TEXTURE));
		// v runs from 1 on the bottom edge to 0 on the top edge, so the texture's top row is drawn
		// at the top of the quad.
		vertex(eyeVC, eyePose.m_252922_(), eyePose.m_252943_(), -half, -half, 0F, 255, 255, 255, 0F, 1F);
		vertex(eyeVC, eyePose.m_252922_(), eyePose.m_252943_(), half, -half, 0F, 255, 255, 255, 1F, 1F);
		vertex(eyeVC, eyePose.m_252922_(), eyePose.m_252943_(), half, half, 0F, 255, 255, 255, 1F, 0F);
		vertex(eyeVC, eyePose.m_252922_(), eyePose.m_252943_(), -half, half, 0F, 255, 255, 255, 0F, 0F);
		// Popping here keeps the eye's rotation and scale out of the beam.
		poseStack.m_85849_();

		// --- Gaze beams: only after a lock-on of ~2.5 seconds ---
		if (gazeTime < 50)
			return;

		// Both positions combine the partial tick with the previous and current coordinates, so
		// the beam follows smoothly between ticks; the target point is raised by half of the
		// target's height.
		Vec3 eyePos = new Vec3(Mth.m_14139_(partialTicks, entity.f_19854_, entity.m_20185_()), Mth.m_14139_(partialTicks, entity.f_19855_, entity.m_20186_()) + EYE_Y, Mth.m_14139_(partialTicks, entity.f_19856_, entity.m_20189_()));
		Vec3 targetPos = new Vec3(Mth.m_14139_(partialTicks, gazeTarget.f_19854_, gazeTarget.m_20185_()), Mth.m_14139_(partialTicks, gazeTarget.f_19855_, gazeTarget.m_20186_()) + gazeTarget.m_20206_() * 0.5,
				Mth.m_14139_(partialTicks, gazeTarget.f_19856_, gazeTarget.m_20189_()));
		// dir is a world-space offset used only for its length and angles; the beam pose is still
		// placed relative to the entity's own render origin.
		Vec3 dir = targetPos.m_82546_(eyePos);
		float beamLen = (float) dir.m_82553_();
		// When the eye and target are almost at the same spot there is no usable direction to
		// normalise, so the beam is skipped.
		if (beamLen < 0.01F)
			return;
		dir = dir.m_82541_();
		// The angle from straight up (+Y): 0 for a target directly above, about 1.57 for a level
		// target and about 3.14 for one directly below.
		float pitch = (float) Math.acos(dir.f_82480_);
		// The heading in the XZ plane, measured from +X toward +Z.
		float yaw = (float) Math.atan2(dir.f_82481_, dir.f_82479_);
		// Ticks of firing since the beam appeared at gaze 50.
		float freezeProgress = gazeTime - 50 + partialTicks;
		float beamWidth = 0.1F + 0.03F * Mth.m_14031_(ageInTicks * 1.3F);
		// The beam narrows as it nears 30 ticks of firing.
		float unfreeze = Mth.m_14036_((30.0F - freezeProgress) / 8.0F, 0.0F, 1.0F);
		// unfreeze stays at 1 until 22 ticks of firing and reaches 0 at 30; for example, at 26 it
		// is 0.5 and halves the width. The 0.2 floor keeps a thin beam from 28.4 ticks on.
		beamWidth *= Math.max(0.2F, unfreeze);
		// Texture scrolls along the beam.
		float uOff = -ageInTicks * 0.15F;
		float vStart = uOff;
		// The texture repeats 1.5 times per block of length, and both ends shift by the same
		// offset, so it scrolls without stretching.
		float vEnd = uOff + beamLen * 1.5F;

		// White energy beam: two crossed quads.
		int r = 255;
		int g = 255;
		int b = 255;
		poseStack.m_85836_();
		poseStack.m_85837_(0, EYE_Y, 0);
		// Vertices are tipped about X by pitch and then turned about Y by pi/2 minus yaw, which
		// lays the column's +Y along dir; 57.295776 converts radians to degrees.
		poseStack.m_252781_(Axis.f_252436_.m_252977_((1.5707964F - yaw) * 57.295776F));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch * 57.295776F));
		PoseStack.Pose beamPose = poseStack.m_85850_();
		Matrix4f m = beamPose.m_252922_();
		Matrix3f n = beamPose.m_252943_();
		VertexConsumer beamVC = buffer.m_6299_(RenderType.m_110458_(BEAM_TEXTURE));
		// Quad 1 (facing Z)
		vertex(beamVC, m, n, -beamWidth, beamLen, 0F, r, g, b, 0F, vEnd);
		vertex(beamVC, m, n, -beamWidth, 0F, 0F, r, g, b, 0F, vStart);
		vertex(beamVC, m, n, beamWidth, 0F, 0F, r, g, b, 1F, vStart);
		vertex(beamVC, m, n, beamWidth, beamLen, 0F, r, g, b, 1F, vEnd);
		// Quad 2 (facing X)
		vertex(beamVC, m, n, 0F, beamLen, -beamWidth, r, g, b, 0F, vEnd);
		// Quad 2 is the same strip in the YZ plane; crossing it with quad 1 keeps the beam visible
		// from the side.
		vertex(beamVC, m, n, 0F, 0F, -beamWidth, r, g, b, 0F, vStart);
		vertex(beamVC, m, n, 0F, 0F, beamWidth, r, g, b, 1F, vStart);
		vertex(beamVC, m, n, 0F, beamLen, beamWidth, r, g, b, 1F, vEnd);
		poseStack.m_85849_();
	}

	/**
	 * Writes the position through the pose matrix, white-scaled colour with alpha 255, the given
	 * UV, the OverlayTexture constant, a fixed packed light value that ignores the packedLight
	 * argument, and a +Y normal through the normal matrix.
	 */
	private static void vertex(VertexConsumer vc, Matrix4f m, Matrix3f n, float x, float y, float z, int r, int g, int b, float u, float v) {
		vc.m_252986_(m, x, y, z).m_6122_(r, g, b, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(n, 0F, 1F, 0F).m_5752_();
	}
}
