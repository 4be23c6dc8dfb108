// Stand-in for Minecraft's ServerLevel (host): plain behaviour, only what this mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.level.LevelEvent;
import standin.BiomeModifiers;

/** The integrated server's one world. */
public class ServerLevel extends Level implements WorldGenLevel {
	private final List<Raid> raids = new ArrayList<>();
	public ServerLevel() {
		super(false);
	}

	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final StructureManager structureManager = new StructureManager(this);

	public StructureManager m_215010_() {
		return structureManager;
	}

	/**
	 * What may spawn naturally of the category at the place: the plains' own list (monsters only,
	 * of the kinds the stand-in has) with what biome modifiers add to it, as changed by
	 * LevelEvent.PotentialSpawns.
	 */
	public List<MobSpawnSettings.SpawnerData> potentialSpawns(MobCategory category, BlockPos pos) {
		List<MobSpawnSettings.SpawnerData> list = new ArrayList<>(category != MobCategory.MONSTER ? List.of()
				: List.of(new MobSpawnSettings.SpawnerData(EntityType.f_20501_, 95, 4, 4), new MobSpawnSettings.SpawnerData(EntityType.f_20530_, 5, 1, 1),
						new MobSpawnSettings.SpawnerData(EntityType.f_20558_, 100, 4, 4), new MobSpawnSettings.SpawnerData(EntityType.f_20566_, 10, 1, 4),
						new MobSpawnSettings.SpawnerData(EntityType.f_20495_, 5, 1, 1)));
		list.addAll(BiomeModifiers.addedSpawns(category));
		LevelEvent.PotentialSpawns event = new LevelEvent.PotentialSpawns(this, category, pos, list);
		return MinecraftForge.EVENT_BUS.post(event) ? List.of() : event.getSpawnerDataList();
	}

	/**
	 * Natural monster spawning, while doMobSpawning is on, at night: each tick one try at a random
	 * spot on the ground 24 to 48 blocks from a player, of an entry picked by weight, if its spawn
	 * placement allows it there and fewer than 70 monsters are about.
	 */
	private void spawnMonsters() {
		if (!m_46469_().m_46207_(GameRules.RULE_DOMOBSPAWNING) || m_46461_() || m_6907_().isEmpty())
			return;
		ServerPlayer player = m_6907_().get(0);
		if (m_6443_(Mob.class, player.m_20191_().m_82400_(128.0D), m -> m.m_6095_().getCategory() == MobCategory.MONSTER).size() >= 70)
			return;
		double angle = f_46441_.m_188500_() * Math.PI * 2.0D, dist = 24.0D + f_46441_.m_188500_() * 24.0D;
		int x = (int) Math.floor(player.m_20185_() + Math.cos(angle) * dist), z = (int) Math.floor(player.m_20189_() + Math.sin(angle) * dist);
		int y = 0;
		while (m_8055_(new BlockPos(x, y, z)).blocksMotion() && y < m_151558_())
			y++;
		BlockPos pos = new BlockPos(x, y, z);
		List<MobSpawnSettings.SpawnerData> list = potentialSpawns(MobCategory.MONSTER, pos);
		int total = 0;
		for (MobSpawnSettings.SpawnerData d : list)
			total += d.weight();
		if (total <= 0)
			return;
		int roll = f_46441_.m_188503_(total);
		for (MobSpawnSettings.SpawnerData d : list) {
			roll -= d.weight();
			if (roll < 0) {
				trySpawn(d.f_48404_, pos);
				return;
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void trySpawn(EntityType<?> type, BlockPos pos) {
		SpawnPlacementRegisterEvent.Placement placement = SpawnPlacementRegisterEvent.placements().get(type);
		boolean allowed = placement != null ? ((SpawnPlacements.SpawnPredicate) placement.predicate()).m_217080_(type, this, MobSpawnType.NATURAL, pos, f_46441_)
				: Monster.m_219013_((EntityType) type, this, MobSpawnType.NATURAL, pos, f_46441_);
		if (!allowed || !(type.m_20615_(this) instanceof Mob mob))
			return;
		mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, f_46441_.m_188501_() * 360.0F, 0.0F);
		mob.m_6518_(this, m_6436_(pos), MobSpawnType.NATURAL, null, null);
		m_7967_(mob);
	}

	@Override
	public void tick() {
		spawnMonsters();
		super.tick();
	}

	/** Every entity in the level of the tested kind that passes the filter. */
	public <T extends Entity> List<T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : m_8583_()) {
			T t = test.tryCast(e);
			if (t != null && !e.m_213877_() && filter.test(t))
				out.add(t);
		}
		return out;
	}

	/** Sets the weather; only a thunderstorm or none is kept here, for as long as it is not set again. */
	public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		setThundering(thundering);
	}

	/** Inside a placed village. */
	public boolean m_8802_(BlockPos pos) {
		return m_215010_().m_220491_(pos, StructureTags.f_215889_).m_73603_();
	}

	/** Within 96 blocks of the centre of a raid that is on. */
	public boolean m_8843_(BlockPos pos) {
		for (Raid raid : raids)
			if (raid.m_37780_().m_123331_(pos) < 96.0D * 96.0D)
				return true;
		return false;
	}

	/** Host: the raids begun in this world, the latest last. */
	public List<Raid> raids() {
		return raids;
	}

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
