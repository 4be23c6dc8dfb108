package net.mcreator.thestrongvindicator.client.renderer;

import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

/**
 * Night-glow brightness for a mob's self-illumination layer.
 * 0 during the day, brightest around midnight.
 */
public final class NightGlow {
    private NightGlow() {}

    /**
     * @return a brightness in [0, 1]. Multiply your RGB by this to get the texture's
     * emissive contribution. Returns 0 in daylight, 1 around midnight.
     */
    public static float intensity(Level level, float partialTick) {
        if (level.m_6042_().m_63967_()) return 0.0F;
        float t = level.m_46942_(partialTick);
        // wide plateau at midnight, steep ramp in/out
        float v = 1.0F - (Mth.m_14089_(t * (float) (Math.PI * 2.0)) * 2.0F + 0.2F);
        // Algebra on v: the glow is 0 while the m_14089_ term is at least 0.4. It reaches 1 once
        // that term falls to -0.1 or below.
        return Mth.m_14036_(v, 0.0F, 1.0F);
    }
}
