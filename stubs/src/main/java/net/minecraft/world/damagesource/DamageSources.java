// Stand-in for Minecraft's DamageSources (host): plain behaviour, only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource("mob", mob, mob);
	}

	public DamageSource m_269075_(Player player) {
		return new DamageSource("player", player, player);
	}

	public DamageSource onFire() {
		return new DamageSource("onFire", null, null);
	}

	public DamageSource lightningBolt() {
		return new DamageSource("lightningBolt", null, null);
	}

	/** Ends any living thing: it passes every invulnerability window. */
	public DamageSource genericKill() {
		return new DamageSource("genericKill", null, null);
	}
}
