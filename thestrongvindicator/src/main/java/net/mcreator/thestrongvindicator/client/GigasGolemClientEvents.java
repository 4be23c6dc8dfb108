/*
 * Shakes the local player's camera while the TREMOR effect from GigasGolemRegistry is on them. On
 * the Forge bus, each camera-angle event adds periodic offsets to pitch, yaw and roll.
 */
package net.mcreator.thestrongvindicator.client;

import net.mcreator.thestrongvindicator.GigasGolemRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class GigasGolemClientEvents {

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        MobEffectInstance inst = player.m_21124_(
                GigasGolemRegistry.TREMOR.get()
        );
        // With no player or no effect, the angles pass through unchanged.
        if (inst == null) return;

        float strength = 0.35f + inst.m_19564_() * 0.9f;

        float fade = Math.min(1f, inst.m_19557_() / 8f);
        // Worked example: m_19564_() of 1 gives a strength of 1.25, and m_19557_() of 4 gives a
        // fade of 0.5, so the amplitude is 0.625; the fade caps at 1 once m_19557_() reaches 8.
        float amplitude = strength * fade;

        // Adding the partial tick lets t move between whole values within a frame. Each axis below
        // uses its own rate on t and its own scale, so the three offsets do not move in step.
        float t = player.f_19797_ + (float) event.getPartialTick();

        // nghiêng CHỈ
        event.setPitch(
                event.getPitch()
                        + Mth.m_14031_(t * 2.9f) * amplitude * 1.3f
        );

        event.setYaw(
                event.getYaw()
                        + Mth.m_14089_(t * 2.3f) * amplitude
        );

        event.setRoll(
                event.getRoll()
                        + Mth.m_14031_(t * 3.7f) * amplitude * 0.8f
        );
    }
}
