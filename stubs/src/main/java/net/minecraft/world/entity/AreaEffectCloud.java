// Stand-in for Minecraft's AreaEffectCloud (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * A lingering cloud. After its wait it gives its effects, every 5 ticks, to each living thing
 * within its radius that it has not touched in the last 20 ticks; each one it touches changes the
 * radius by radiusOnUse, and every tick by radiusPerTick. It is gone when its time is up or the
 * radius falls below 0.5.
 */
public class AreaEffectCloud extends Entity {
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private final Map<Entity, Integer> touched = new HashMap<>();
	private float radius = 3.0F;
	private float radiusOnUse;
	private float radiusPerTick;
	private int waitTime = 20;
	private int duration = 600;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	public AreaEffectCloud(Level level, double x, double y, double z) {
		this(EntityType.AREA_EFFECT_CLOUD, level);
		m_6034_(x, y, z);
	}

	public void m_19712_(float radius) {
		this.radius = radius;
	}

	public float m_19743_() {
		return radius;
	}

	public void m_19732_(float radiusOnUse) {
		this.radiusOnUse = radiusOnUse;
	}

	public void m_19738_(float radiusPerTick) {
		this.radiusPerTick = radiusPerTick;
	}

	public void m_19740_(int waitTime) {
		this.waitTime = waitTime;
	}

	public void m_19734_(int duration) {
		this.duration = duration;
	}

	public int m_19748_() {
		return duration;
	}

	public void m_19716_(MobEffectInstance effect) {
		effects.add(effect);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_9236_().f_46443_)
			return;
		if (f_19797_ >= waitTime + duration) {
			m_146870_();
			return;
		}
		radius += radiusPerTick;
		if (radius < 0.5F) {
			m_146870_();
			return;
		}
		if (f_19797_ < waitTime || f_19797_ % 5 != 0)
			return;
		touched.values().removeIf(until -> until <= f_19797_);
		AABB box = new AABB(m_20185_() - radius, m_20186_() - 0.5D, m_20189_() - radius, m_20185_() + radius, m_20186_() + 3.0D, m_20189_() + radius);
		for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, box)) {
			double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
			if (touched.containsKey(e) || dx * dx + dz * dz > radius * radius)
				continue;
			touched.put(e, f_19797_ + 20);
			for (MobEffectInstance effect : effects)
				e.m_7292_(new MobEffectInstance(effect));
			radius += radiusOnUse;
			if (radius < 0.5F) {
				m_146870_();
				return;
			}
		}
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		radius = tag.m_128457_("Radius");
		duration = tag.m_128451_("Duration");
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Radius", radius);
		tag.m_128405_("Duration", duration);
	}
}
