// Stand-in for Minecraft's LivingEntityRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Poses the model from the entity (walk, head turn, swing), draws it with the entity's texture,
 * then draws each layer over it.
 */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return f_115291_.add(layer);
	}

	@Override
	public M m_7200_() {
		return f_115290_;
	}

	public List<RenderLayer<T, M>> layers() {
		return f_115291_;
	}

	/** Whether the body shakes (it does when frozen; nothing freezes here). */
	protected boolean m_5936_(T entity) {
		return false;
	}

	/** How far a dying body tips over onto its side, in degrees. */
	protected float m_6441_(T entity) {
		return 90.0F;
	}

	/** How white it flashes (0 to 1), as a creeper does before it blows; none by default. */
	protected float m_6931_(T entity, float partialTick) {
		return 0.0F;
	}

	/** The overlay coordinates: u is the white flash (0 to 1), v the red tint row while hurt or dying. */
	public static int m_115338_(LivingEntity entity, float whiteOverlay) {
		return (int) (whiteOverlay * 15.0F) | (entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10) << 16;
	}

	/** Turns the pose to the body's heading (shaking, if it shakes) and tips a dying body over. */
	protected void m_7523_(T entity, PoseStack poseStack, float bob, float rotY, float partialTick) {
		if (m_5936_(entity))
			rotY += (float) (Math.cos(entity.f_19797_ * 3.25D) * Math.PI * 0.4D);
		poseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(180.0F - rotY)));
		if (entity.f_20919_ > 0)
			poseStack.m_252781_(new Quaternionf().rotationZ((float) Math.toRadians(Math.min(1.0F, (float) Math.sqrt((entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F)) * m_6441_(entity))));
	}

	/** How the body is drawn: as the model draws its texture, or not at all while it is invisible. */
	@Nullable
	protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		return bodyVisible ? f_115290_.m_103119_(m_5478_(entity)) : null;
	}

	/** Scales the pose before the model is drawn; none by default. */
	protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, M>(entity, poseStack)))
			return;
		poseStack.m_85836_();
		f_115290_.f_102608_ = entity.m_21324_(partialTick);
		f_115290_.f_102609_ = entity.m_20159_();
		float bodyRot = entity.f_20883_;
		float headYaw = Mth.m_14177_(entity.f_20885_ - bodyRot);
		float headPitch = entity.m_146909_();
		float ageInTicks = entity.f_19797_ + partialTick;
		float limbSwing = entity.f_267362_.m_267590_(partialTick);
		float limbSwingAmount = Math.min(1.0F, entity.f_267362_.m_267711_(partialTick));
		m_7523_(entity, poseStack, ageInTicks, bodyRot, partialTick);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		m_7546_(entity, poseStack, partialTick);
		poseStack.m_85837_(0.0D, -1.501D, 0.0D);
		f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
		f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch);
		int overlay = m_115338_(entity, m_6931_(entity, partialTick));
		RenderType type = m_7225_(entity, !entity.m_20145_(), false, false);
		if (type != null)
			f_115290_.m_7695_(poseStack, buffer.m_6299_(type), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		for (RenderLayer<T, M> layer : f_115291_)
			layer.m_6494_(poseStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, headYaw, headPitch);
		poseStack.m_85849_();
		super.m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
	}
}
