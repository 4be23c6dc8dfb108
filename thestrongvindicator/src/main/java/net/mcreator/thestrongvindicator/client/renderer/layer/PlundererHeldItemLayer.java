package net.mcreator.thestrongvindicator.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.client.model.PlundererModel;
import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Renders the plunderer's held items and spyglass.
 *
 * <p>This class handles both main-hand and off-hand rendering itself. Items are rendered
 * directly via {@link ItemInHandRenderer} with transforms derived from
 * {@link PlundererModel} bone positions.
 */
public class PlundererHeldItemLayer<T extends PlundererEntity> extends RenderLayer<T, PlundererModel<T>> {

	/**
	 * Vertical offset in blocks, applied after the head transform. The sideways shift beside it is
	 * in pixels and divided by 16.
	 */
	private static final float SPYGLASS_Y = -0.26f;

	private final ItemInHandRenderer itemInHandRenderer;

	public PlundererHeldItemLayer(RenderLayerParent<T, PlundererModel<T>> parent,
								   ItemInHandRenderer itemInHandRenderer) {
		super(parent);
		this.itemInHandRenderer = itemInHandRenderer;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
						float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
						float netHeadYaw, float headPitch) {
		ItemStack main = entity.m_21205_();
		ItemStack off  = entity.m_21206_();
		// Skips all work when both hands are empty. Each hand is also checked on its own in
		// renderArmWithItem.
		if (main.m_41619_() && off.m_41619_()) return;

		poseStack.m_85836_();
		this.renderArmWithItem(entity, main, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, buffer, packedLight);
		this.renderArmWithItem(entity, off,  ItemDisplayContext.THIRD_PERSON_LEFT_HAND,  HumanoidArm.LEFT,  poseStack, buffer, packedLight);
		poseStack.m_85849_();
	}

	private void renderArmWithItem(T entity, ItemStack stack, ItemDisplayContext ctx,
								   HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		if (stack.m_41619_()) return;

		// ── Spyglass: render on the head while the plunderer is spying ──
		if (stack.m_150930_(Items.f_151059_) && entity.isSpying()) {
			poseStack.m_85836_();

			// Move into head space and apply the same head-item transform CustomHeadLayer uses.
			this.m_117386_().translateToHead(poseStack);
			CustomHeadLayer.m_174483_(poseStack, false);

			// Sideways shift of 2.5 pixels, that is 2.5/16 ≈ 0.156 blocks, mirrored to negative
			// for the left arm.
			boolean left = arm == HumanoidArm.LEFT;
			// Shift sideways depending on the holding arm, then down to eye level.
			poseStack.m_252880_((left ? -2.5f : 2.5f) / 16.0f, SPYGLASS_Y, 0.0f);

			itemInHandRenderer.m_269530_(entity, stack, ItemDisplayContext.HEAD,
					false, poseStack, buffer, packedLight);

			poseStack.m_85849_();
			// Returning here keeps the spyglass from also being drawn in the hand.
			return;
		}

		// ── Normal item right/left hand ───────────────────────────────────────
		poseStack.m_85836_();

		// The arm transform comes first and the rotations and offset are relative to it, so
		// reordering these steps moves the item.
		this.m_117386_().m_6002_(arm, poseStack);
		poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0f));
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));

		boolean left = arm == HumanoidArm.LEFT;
		// Offset is one pixel (1/16) toward the holding side, mirrored for the left arm, which is
		// also flagged to the renderer.
		poseStack.m_252880_((left ? -1 : 1) / 16.0f, 0.125f, -0.625f);
		itemInHandRenderer.m_269530_(entity, stack, ctx, left, poseStack, buffer, packedLight);

		poseStack.m_85849_();
	}
}
