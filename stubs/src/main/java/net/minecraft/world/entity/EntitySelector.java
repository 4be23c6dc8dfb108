// Stand-in for Minecraft's EntitySelector (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
	/** Everything but spectators. */
	public static final Predicate<Entity> f_20408_ = e -> !e.m_5833_();
	/** Everything but players in creative or spectator mode. */
	public static final Predicate<Entity> f_20406_ = e -> !(e instanceof Player p && (p.m_5833_() || p.m_7500_()));
}
