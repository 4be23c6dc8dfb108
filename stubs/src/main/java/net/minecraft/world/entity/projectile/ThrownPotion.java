// Stand-in for Minecraft's ThrownPotion (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * A thrown splash potion: where it lands it breaks, and every living thing within 4 blocks gets
 * the potion's effects, for less time the farther it stands.
 */
public class ThrownPotion extends ThrowableItemProjectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
		super(type, level);
	}

	public ThrownPotion(Level level, LivingEntity owner) {
		super(EntityType.POTION, owner, level);
	}

	@Override
	protected Item m_7881_() {
		return Items.f_42736_;
	}

	@Override
	protected float m_7139_() {
		return 0.05F;
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		Potion potion = PotionUtils.m_43579_(m_7846_());
		if (potion != null)
			for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(4.0D, 2.0D, 4.0D))) {
				double d = e.m_20280_(this);
				if (d < 16.0D)
					for (MobEffectInstance effect : potion.effects())
						e.m_147207_(new MobEffectInstance(effect.m_19544_(), (int) (effect.m_19557_() * (1.0D - Math.sqrt(d) / 4.0D) + 0.5D), effect.m_19564_()), m_19749_());
			}
		m_9236_().m_5898_(null, 2002, m_20183_(), 0);
		m_146870_();
	}
}
