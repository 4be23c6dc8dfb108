// Stand-in for Minecraft's MobSpawnSettings (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
	/** A spawn entry: the type, its weight against the others, and the group size. */
	public static class SpawnerData {
		public final EntityType<?> f_48404_;
		private final int weight;
		public final int f_48405_;
		public final int f_48406_;

		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
			this.f_48404_ = type;
			this.weight = weight;
			this.f_48405_ = minCount;
			this.f_48406_ = maxCount;
		}

		public int weight() {
			return weight;
		}

		@Override
		public String toString() {
			return f_48404_ + "*" + weight + " (" + f_48405_ + "-" + f_48406_ + ")";
		}
	}
}
