/*
 * Renders the Shogun with a model baked from ShogunModel.LAYER_LOCATION, one texture, and a
 * constant factor in m_7546_. Its only layer is an anonymous ItemInHandLayer subclass that
 * intercepts each per-hand call. That subclass reads the entity's arm pose and potion state before
 * letting the parent draw the stack.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.ShogunModel;
import net.mcreator.thestrongvindicator.entity.ShogunEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Shogun 渲染器。
 *
 * <p>手持物品层按状态过滤：
 * <ul>
 *   <li>交叉双臂 / 吟唱法术 / 庆祝时隐藏手持物品；</li>
 *   <li>药水状态期间隐藏弓；</li>
 *   <li>弓箭手姿势只显示弓。</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
public class ShogunRenderer extends MobRenderer<ShogunEntity, ShogunModel<ShogunEntity>> {
	/**
	 * This texture is shared by every Shogun.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/shogun.png");

	public ShogunRenderer(EntityRendererProvider.Context ctx) {
		// The 0.6f shadow radius is wider than the 0.5f of the smaller mobs here.
		super(ctx, new ShogunModel<>(ctx.m_174023_(ShogunModel.LAYER_LOCATION)), 0.6f);
		// The anonymous subclass is needed because the filters depend on ShogunEntity state, which
		// the stock layer does not know about.
		this.m_115326_(new ItemInHandLayer<ShogunEntity, ShogunModel<ShogunEntity>>(this, ctx.m_234598_()) {
			@Override
			protected void m_117184_(LivingEntity livingEntity,
											 ItemStack itemStack,
											 net.minecraft.world.item.ItemDisplayContext itemDisplayContext,
											 net.minecraft.world.entity.HumanoidArm humanoidArm,
											 PoseStack poseStack,
											 MultiBufferSource buffer,
											 int combinedLight) {
				// An entity that is not a ShogunEntity skips every filter and is drawn normally.
				if (livingEntity instanceof ShogunEntity shogun) {
					// The pose is read once and then used by both the first and the third check.
					AbstractIllager.IllagerArmPose pose = shogun.m_6768_();
					// 交叉双臂 / 吟唱 / 庆祝时手里不画物品
					if (pose == AbstractIllager.IllagerArmPose.CROSSED
							|| pose == AbstractIllager.IllagerArmPose.SPELLCASTING
							|| pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
						return;
					}
					// 药水状态期间不画弓
					if (shogun.getPotionState() != 0 && itemStack.m_150930_(Items.f_42411_)) {
						// This test runs for each hand separately, so a non-f_42411_ item in the
						// other hand still passes this check.
						return;
					}
					// 弓箭手姿势只画弓，其他物品跳过
					if (pose == AbstractIllager.IllagerArmPose.BOW_AND_ARROW && !itemStack.m_150930_(Items.f_42411_)) {
						// Worked case: with a nonzero potion state and BOW_AND_ARROW, an f_42411_
						// stack is stopped by the rule above and any other stack by this one, so
						// nothing is drawn in either hand.
						return;
					}
				}
				// The super call is reached only when no rule returned early, and it receives the
				// original arguments unchanged.
				super.m_117184_(livingEntity, itemStack, itemDisplayContext, humanoidArm,
						poseStack, buffer, combinedLight);
			}
		});
	}

	@Override
	protected void m_7546_(ShogunEntity entity, PoseStack matrixStack, float partialTickTime) {
		// 1.125 is 9/8, applied equally on all three axes.
		matrixStack.m_85841_(1.125f, 1.125f, 1.125f);
	}

	@Override
	public ResourceLocation m_5478_(ShogunEntity entity) {
		return TEXTURE;
	}
}
