package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Predicate;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Night-glow emissive pass - re-renders the mob's own model with a glow texture,
 * at full brightness, tinted by {@link NightGlow#intensity}.
 * <p>
 * Reuses the parent model's current pose via {@code m_7695_}.
 */
public class NightGlowLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private final ResourceLocation glowTexture;
    private final Predicate<T> shouldRender;

    /** Always-render constructor. */
    public NightGlowLayer(RenderLayerParent<T, M> parent, ResourceLocation glowTexture) {
        this(parent, glowTexture, e -> true);
    }

    /** Conditional-render constructor. */
    public NightGlowLayer(RenderLayerParent<T, M> parent, ResourceLocation glowTexture, Predicate<T> shouldRender) {
        super(parent);
        this.glowTexture = glowTexture;
        this.shouldRender = shouldRender;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity,
                        float limbSwing, float limbSwingAmount, float partialTick,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // The predicate runs first, so a false result skips even the brightness lookup.
        if (!shouldRender.test(entity)) return;
        float intensity = NightGlow.intensity(entity.m_9236_(), partialTick);
        // At or below 0.01 the pass is skipped entirely, rather than drawing a near-black layer.
        if (intensity <= 0.01F) return;

        VertexConsumer vc = buffer.m_6299_(RenderType.m_110488_(glowTexture));
        // 0xF000F0 is full block and sky light, so the glow ignores the surrounding lighting. The
        // intensity dims RGB while alpha stays 1. The model is not re-posed here, so it relies on the pose
        // already set up this frame.
        this.m_117386_().m_7695_(poseStack, vc, 0xF000F0, OverlayTexture.f_118083_, intensity, intensity, intensity, 1.0F);
    }
}
