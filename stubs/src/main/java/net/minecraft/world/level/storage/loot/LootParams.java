// Stand-in for Minecraft's LootParams (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** What a loot roll is made in: the level (whose randomness it uses) and named values. */
public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;

	LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
		this.level = level;
		this.params = params;
	}

	/** Host: the level it is rolled in. */
	public ServerLevel level() {
		return level;
	}

	/** Host: the randomness of the roll. */
	public RandomSource random() {
		return level.f_46441_;
	}

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new LinkedHashMap<>();

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public <T> Builder m_287286_(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		public LootParams m_287235_(LootContextParamSet set) {
			return new LootParams(level, params);
		}
	}
}
