// Stand-in for Forge's LevelEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
	private final LevelAccessor level;

	public LevelEvent(LevelAccessor level) {
		this.level = level;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	/** Posted when a level is put away (the host never unloads one while it runs). */
	public static class Unload extends LevelEvent {
		public Unload(LevelAccessor level) {
			super(level);
		}
	}

	/** Posted when the natural spawner lists what may spawn of a category at a place; listeners add or remove entries. */
	@Cancelable
	public static class PotentialSpawns extends LevelEvent {
		private final MobCategory mobCategory;
		private final BlockPos pos;
		private final List<MobSpawnSettings.SpawnerData> list;

		public PotentialSpawns(LevelAccessor level, MobCategory category, BlockPos pos, List<MobSpawnSettings.SpawnerData> oldList) {
			super(level);
			this.mobCategory = category;
			this.pos = pos;
			this.list = new ArrayList<>(oldList);
		}

		public MobCategory getMobCategory() {
			return mobCategory;
		}

		public BlockPos getPos() {
			return pos;
		}

		public List<MobSpawnSettings.SpawnerData> getSpawnerDataList() {
			return Collections.unmodifiableList(list);
		}

		public void addSpawnerData(MobSpawnSettings.SpawnerData data) {
			list.add(data);
		}
	}
}
