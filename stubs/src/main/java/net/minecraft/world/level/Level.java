// Stand-in for Minecraft's Level (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A world of entities over a block map. A block never set is air at y 0 and above, dirt below:
 * a flat ground whose top is y 0. No light, fluid, weather effects or chunks.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final DamageSources damageSources = new DamageSources();
	private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
	private final MinecraftServer server = new MinecraftServer();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final GameRules gameRules = new GameRules();
	private long gameTime;
	private long dayTime;
	private boolean thundering;
	private Difficulty difficulty = Difficulty.NORMAL;
	private final List<String> sounds = new ArrayList<>();

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return (pos.m_123342_() < 0 ? Blocks.f_50493_ : Blocks.f_50016_).m_49966_();
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	/**
	 * Puts the state at the position as the game does: the old block's onRemove runs (taking its
	 * block entity away), a block that holds one gets a new block entity, and the six neighbours
	 * bring their states up to date. The flags are not used.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		setBlock(pos, state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		if (state.m_60734_() instanceof EntityBlock entityBlock && m_7702_(pos) == null) {
			BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
			if (blockEntity != null) {
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
				blockEntity.onLoad();
			}
		}
		for (Direction direction : Direction.values()) {
			BlockPos neighbor = pos.m_121945_(direction);
			BlockState neighborState = m_8055_(neighbor);
			BlockState updated = neighborState.m_60734_().m_7417_(neighborState, direction.m_122424_(), state, this, neighbor, pos);
			if (!updated.equals(neighborState))
				m_7731_(neighbor, updated, flags);
		}
		return true;
	}

	/**
	 * A blast of the radius at the point. Every living thing within twice the radius, but the one
	 * that blew up, is hurt and thrown back, the nearer the harder; every block within the radius
	 * that can be broken is broken, unless the interaction spares blocks (a mob's blast breaks them
	 * only under mobGriefing).
	 */
	public void m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		if (f_46443_)
			return;
		Vec3 centre = new Vec3(x, y, z);
		double reach = radius * 2.0D;
		for (LivingEntity e : m_6443_(LivingEntity.class, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> e != source && e.m_6084_())) {
			Vec3 away = e.m_20182_().m_82546_(centre);
			double impact = 1.0D - away.m_82553_() / reach;
			if (impact <= 0.0D)
				continue;
			e.m_6469_(damageSources.explosion(source), (float) (impact * radius * 4.0D + 1.0D));
			if (away.m_82553_() > 1.0E-4D)
				e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
		}
		if (interaction == ExplosionInteraction.NONE || interaction == ExplosionInteraction.MOB && !gameRules.m_46207_(GameRules.f_46132_))
			return;
		int r = (int) Math.ceil(radius);
		BlockPos at = BlockPos.m_274561_(x, y, z);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					BlockPos pos = at.m_7918_(dx, dy, dz);
					BlockState state = m_8055_(pos);
					if (dx * dx + dy * dy + dz * dz <= radius * radius && !state.m_60795_() && state.m_60800_(this, pos) >= 0.0F)
						m_7471_(pos, false);
				}
	}

	/** Whether a blast may break blocks: not at all, as a block or TNT does, or as a mob does. */
	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	/** There are no fluids here. */
	public boolean m_46855_(AABB box) {
		return false;
	}

	/** Takes the block away, leaving air. */
	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null)
			removed.m_7651_();
	}

	/** Tells comparators next to it that its contents changed; there are none here. */
	public void m_46717_(BlockPos pos, Block block) {
	}

	/** Every chunk is loaded. */
	public boolean m_7232_(int chunkX, int chunkZ) {
		return true;
	}

	/** The height just above the highest block of the column that stops movement. */
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		int y = m_151558_() - 1;
		while (y >= -64 && !m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).blocksMotion())
			y--;
		return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		return m_5452_(type, new BlockPos(x, 0, z)).m_123342_();
	}

	/** There are no fluids here. */
	public FluidState m_6425_(BlockPos pos) {
		return FluidState.EMPTY;
	}

	@Nullable
	public Player m_46003_(UUID id) {
		for (Player player : m_6907_())
			if (player.m_20148_().equals(id))
				return player;
		return null;
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	/** Every chunk is loaded; only what is outside the build height (-64 to 320) is not. */
	public boolean m_46749_(BlockPos pos) {
		return pos.m_123342_() >= -64 && pos.m_123342_() < m_151558_();
	}

	/** No solid block inside the box. */
	public boolean m_45772_(AABB box) {
		for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++)
			for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++)
				for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++)
					if (!m_8055_(new BlockPos(x, y, z)).m_60795_())
						return false;
		return true;
	}

	/** Nothing in the box for the entity to bump into. */
	public boolean m_45756_(@Nullable Entity entity, AABB box) {
		return m_45772_(box);
	}

	/** No solid block inside the entity's box. */
	public boolean m_45786_(Entity entity) {
		return m_45772_(entity.m_20191_());
	}

	/** The chunk at the position; every chunk of the world is loaded. */
	public LevelChunk chunk(ChunkPos pos) {
		return chunks.computeIfAbsent(pos, LevelChunk::new);
	}

	public ResourceKey<Level> m_46472_() {
		return f_46428_;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	public int m_151558_() {
		return 320;
	}

	/**
	 * Walks the ray block by block, in the order it crosses them; the first solid block stops it, at
	 * the point and face it comes in by. A ray that starts inside a solid block stops at once.
	 */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from, to = context.to;
		double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ }, d = { to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_ };
		int[] cell = new int[3], step = new int[3];
		double[] next = new double[3], across = new double[3];
		int main = 0;
		for (int i = 0; i < 3; i++) {
			cell[i] = (int) Math.floor(start[i]);
			step[i] = d[i] > 0.0D ? 1 : d[i] < 0.0D ? -1 : 0;
			across[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / d[i]);
			next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : ((step[i] > 0 ? cell[i] + 1 : cell[i]) - start[i]) / d[i];
			if (Math.abs(d[i]) > Math.abs(d[main]))
				main = i;
		}
		BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
		if (m_8055_(pos).blocksMotion())
			return new BlockHitResult(from, face(main, step[main]), pos, false);
		while (true) {
			int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			double t = next[axis];
			if (t > 1.0D)
				break;
			cell[axis] += step[axis];
			pos = new BlockPos(cell[0], cell[1], cell[2]);
			if (m_8055_(pos).blocksMotion())
				return new BlockHitResult(new Vec3(start[0] + d[0] * t, start[1] + d[1] * t, start[2] + d[2] * t), face(axis, step[axis]), pos, false);
			next[axis] += across[axis];
		}
		return new BlockHitResult(to, face(main, step[main]), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_), true);
	}

	/** The face a ray going along the axis (0 x, 1 y, 2 z) that way comes into a block by. */
	private static Direction face(int axis, int step) {
		return switch (axis) {
			case 0 -> step > 0 ? Direction.WEST : Direction.EAST;
			case 1 -> step > 0 ? Direction.DOWN : Direction.UP;
			default -> step > 0 ? Direction.NORTH : Direction.SOUTH;
		};
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	/** No block above the position, up to the sky. */
	public boolean m_45527_(BlockPos pos) {
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && !e.getValue().m_60795_())
				return false;
		}
		return pos.m_123342_() >= 0;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	/** Host: set by the difficulty command; normal at the start. */
	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance(difficulty);
	}

	@Override
	public RandomSource m_213780_() {
		return f_46441_;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	public long m_46467_() {
		return gameTime;
	}

	public long m_46468_() {
		return dayTime;
	}

	public DimensionType m_6042_() {
		return DimensionType.OVERWORLD;
	}

	/** How far the sun has gone round, 0 to 1: 0 at noon, 0.5 at midnight, at an even pace. */
	public float m_46942_(float partialTick) {
		double t = (dayTime + partialTick - 6000.0D) / 24000.0D;
		return (float) (t - Math.floor(t));
	}

	public void setDayTime(long time) {
		this.dayTime = time;
	}

	/** A thunderstorm is on (set by the weather command). */
	public boolean m_46470_() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	/** Day from sunrise (time 0) to sunset (12000), in each day of 24000. */
	public boolean m_46461_() {
		return Math.floorMod(dayTime, 24000L) < 12000L;
	}

	/** Adds an entity that was not in a world yet. EntityJoinLevelEvent may refuse it. */
	@Override
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		for (Player p : m_6907_())
			if (p instanceof ServerPlayer sp && p != entity)
				entity.m_6457_(sp);
		if (entity instanceof ServerPlayer joined)
			for (Entity e : entities)
				if (e != entity)
					e.m_6457_(joined);
		return true;
	}

	/** Every entity in the world, in the order they joined. */
	public List<Entity> m_8583_() {
		return Collections.unmodifiableList(entities);
	}

	public Entity m_6815_(int id) {
		for (Entity e : entities)
			if (e.m_19879_() == id)
				return e;
		return null;
	}

	/** The nearest living player within the distance (any distance when negative) that passes the test. */
	@Nullable
	public Player m_5788_(double x, double y, double z, double maxDistance, @Nullable Predicate<Entity> test) {
		Player best = null;
		double bestDist = maxDistance < 0.0D ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (Player p : m_6907_()) {
			if (test != null && !test.test(p))
				continue;
			double d = p.m_20275_(x, y, z);
			if (d < bestDist) {
				bestDist = d;
				best = p;
			}
		}
		return best;
	}

	/** The nearest player (but spectators) within the distance of the entity. */
	@Nullable
	public Player m_45930_(Entity entity, double maxDistance) {
		return m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDistance, EntitySelector.f_20408_);
	}

	/** Particles are not shown here. */
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof Player p)
				players.add(p);
		return players;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(area) && filter.test(type.cast(e)))
				out.add(type.cast(e));
		return out;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
		return m_6443_(type, area, e -> true);
	}

	/** Sends the event to the entity; client and server share the object, so it arrives at once. */
	public void m_7605_(Entity entity, byte id) {
		entity.m_7822_(id);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (sounds.size() == 1000)
			sounds.remove(0);
		sounds.add(String.format("%s at (%.2f, %.2f, %.2f) volume %.1f pitch %.1f", sound, x, y, z, volume, pitch));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	/** Host: the sounds played since the last call, oldest first. */
	public List<String> takeSounds() {
		List<String> out = new ArrayList<>(sounds);
		sounds.clear();
		return out;
	}

	public void m_5898_(Player except, int type, BlockPos pos, int data) {
	}

	/** One game tick: every entity not riding ticks, then its riders; the removed leave. */
	public void tick() {
		server.runPendingTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		gameTime++;
		dayTime++;
		for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values()))
			tickBlockEntity(blockEntity);
		for (Entity e : new ArrayList<>(entities)) {
			if (e.m_213877_() || e.m_20159_())
				continue;
			e.setOldPos();
			e.m_8119_();
			tickPassengers(e);
		}
		for (Entity e : new ArrayList<>(entities))
			if (e.m_213877_()) {
				entities.remove(e);
				for (Player p : m_6907_())
					if (p instanceof ServerPlayer sp)
						e.m_6452_(sp);
			}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
		BlockState state = m_8055_(blockEntity.m_58899_());
		if (blockEntity.isRemoved() || !(state.m_60734_() instanceof EntityBlock entityBlock))
			return;
		BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
		if (ticker != null)
			ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : vehicle.m_20197_()) {
			if (passenger.m_213877_())
				continue;
			passenger.setOldPos();
			passenger.rideTick();
			tickPassengers(passenger);
		}
	}
}
