// Stand-in for Minecraft's ServerLevel (host): plain behaviour, only what this mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** The integrated server's one world. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	public ServerLevel() {
		super(false);
	}

	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : m_8583_())
			if (e instanceof ServerPlayer p)
				players.add(p);
		return players;
	}

	public Entity m_8791_(UUID id) {
		for (Entity e : m_8583_())
			if (e.m_20148_().equals(id))
				return e;
		return null;
	}

	/** Adds the entity and everything riding it. */
	public void m_47205_(Entity entity) {
		if (m_7967_(entity))
			for (Entity passenger : entity.m_20197_())
				m_47205_(passenger);
	}

	/** No particles are shown here; the count sent to players is 0. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return 0;
	}
}
