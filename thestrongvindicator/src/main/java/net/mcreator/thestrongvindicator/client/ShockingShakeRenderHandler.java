/*
 * Shakes any living entity that has the shocking effect, on the client only, by turning its pose
 * just before it is drawn; the angle comes from the effect amplifier and the entity's whole-tick
 * counter, so it changes once per tick rather than per frame.
 */
package net.mcreator.thestrongvindicator.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.thestrongvindicator.entity.StormCallerRegistry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", value = Dist.CLIENT)
public class ShockingShakeRenderHandler {

    @SubscribeEvent
    public static void onRenderPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();
        // A null result means the effect is absent, so the entity renders unchanged.
        MobEffectInstance shock = entity.m_21124_(StormCallerRegistry.shocking());
        if (shock == null) return;

        // Shake strength grows by a quarter per effect amplifier level.
        double amp = 0.60 * Math.PI * (1.0 + 0.25 * shock.m_19564_());
        // Oscillate the model's rotation between [-amp, +amp] every tick.
        float roll = (float) (Math.cos(entity.f_19797_ * 3.25) * amp);

        PoseStack pose = event.getPoseStack();
        // At amplifier 0 the amplitude is 0.6 pi, about 1.88 rad; amplifier 2 gives 0.9 pi, about
        // 2.83 rad.
        pose.m_252781_(Axis.f_252436_.m_252977_(roll));
    }
}
