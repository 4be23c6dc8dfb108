// Stand-in for Minecraft's DamageSources (host): plain behaviour, only what this mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
	}

	public DamageSource m_269075_(Player player) {
		return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
	}

	/** Magic cast by one entity through another (or itself). */
	public DamageSource m_269104_(Entity source, @Nullable Entity causing) {
		return new DamageSource(DamageTypes.INDIRECT_MAGIC, source, causing);
	}

	public DamageSource m_269425_() {
		return new DamageSource(DamageTypes.MAGIC, null, null);
	}

	/** Something thrown by an entity (or by nobody). */
	public DamageSource m_269390_(Entity thrown, @Nullable Entity thrower) {
		return new DamageSource(DamageTypes.THROWN, thrown, thrower);
	}

	/** A thrown thing, such as a rock, and who threw it. */
	public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity thrower) {
		return new DamageSource(DamageTypes.MOB_PROJECTILE, projectile, thrower);
	}

	public DamageSource onFire() {
		return new DamageSource(DamageTypes.ON_FIRE, null, null);
	}

	public DamageSource fall() {
		return new DamageSource(DamageTypes.FALL, null, null);
	}

	public DamageSource m_269548_() {
		return new DamageSource(DamageTypes.f_268450_, null, null);
	}

	public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
		return new DamageSource(DamageTypes.ARROW, arrow, owner);
	}

	/** A blast, set off by the entity (or by nothing). */
	public DamageSource explosion(@Nullable Entity source) {
		return new DamageSource(DamageTypes.EXPLOSION, source, source);
	}

	/** Ends any living thing: it passes every invulnerability window. */
	public DamageSource genericKill() {
		return new DamageSource(DamageTypes.GENERIC_KILL, null, null);
	}
}
