// Stand-in for Minecraft's NeutralMob (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A mob that stays calm until angered. Anger is a target UUID and a timer: taking a new target
 * makes it the anger target and starts the timer; the timer runs down, except (when asked to keep
 * it) while the mob is fighting that very player; at zero the anger, and the target, are dropped.
 */
public interface NeutralMob {
	int m_6784_();

	void m_7870_(int time);

	@Nullable
	UUID m_6120_();

	void m_6925_(@Nullable UUID target);

	void m_6825_();

	@Nullable
	LivingEntity m_5448_();

	void m_6710_(@Nullable LivingEntity target);

	boolean m_6779_(LivingEntity target);

	void m_6703_(@Nullable LivingEntity mob);

	default void m_21678_(CompoundTag tag) {
		tag.m_128405_("AngerTime", m_6784_());
		if (m_6120_() != null)
			tag.m_128362_("AngryAt", m_6120_());
	}

	default void m_147285_(Level level, CompoundTag tag) {
		m_7870_(tag.m_128451_("AngerTime"));
		m_6925_(tag.m_128403_("AngryAt") ? tag.m_128342_("AngryAt") : null);
	}

	default void m_21666_(ServerLevel level, boolean keepWhileFighting) {
		LivingEntity target = m_5448_();
		if (target != null && !target.m_20148_().equals(m_6120_())) {
			m_6925_(target.m_20148_());
			m_6825_();
		}
		if (m_6784_() > 0) {
			boolean fightingIt = keepWhileFighting && target instanceof Player && target.m_20148_().equals(m_6120_());
			if (!fightingIt) {
				m_7870_(m_6784_() - 1);
				if (m_6784_() == 0)
					stopBeingAngry();
			}
		}
	}

	default boolean m_21674_(LivingEntity entity) {
		return m_6779_(entity) && entity.m_20148_().equals(m_6120_());
	}

	default void stopBeingAngry() {
		m_6703_(null);
		m_6925_(null);
		m_6710_(null);
		m_7870_(0);
	}
}
