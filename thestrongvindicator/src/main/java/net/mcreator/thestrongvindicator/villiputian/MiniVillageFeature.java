/*
 * Generates a small village as one world-generation feature. m_142674_ picks house spots around
 * the origin and stacks MiniHouseBlock parts into columns. It then adds a bell, paths, walls, mobs
 * and barrels, in that order. Every later stage indexes the houses, heights and facings lists
 * together, so those lists must stay aligned. Placement helpers check range, heightmap ground,
 * fluid and a ground tag, and they quietly skip any column that fails. Nothing is placed, and
 * false is returned, when fewer than six houses fit.
 */
package net.mcreator.thestrongvindicator.villiputian;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The Mini-Villiputian Village. Places mini house columns, a bell, paths
 * between the houses, wall segments, villiputians, golems and loot barrels
 * around the feature origin. Houses are 1-6 blocks high. Every block is
 * kept within LIMIT blocks of the origin on both horizontal axes.
 */
public class MiniVillageFeature extends Feature<NoneFeatureConfiguration> {

	private static final int RADIUS = 14; // houses and wall starts are picked within this distance of the origin
	private static final int LIMIT = 15;  // structures may not reach farther than this from the origin
	/**
	 * Loot table id attached to each barrel as it is placed.
	 */
	public static final ResourceLocation BARREL_LOOT = new ResourceLocation("the_strong_vindicator", "chests/mini_village_barrel");

	public MiniVillageFeature(Codec<NoneFeatureConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		BlockPos origin = context.m_159777_();
		RandomSource random = context.m_225041_();

		// ---- 1. place houses ----------------------------------------------
		int target = 6 + random.m_188503_(5); // 6-10 houses
		List<BlockPos> houses = new ArrayList<>();
		List<Integer> heights = new ArrayList<>();
		// The loop makes up to 250 random tries within RADIUS. A try is dropped if its ground is
		// more than 5 blocks above or below the origin, if its column is unsuitable, or if another
		// house lies within Chebyshev distance 3. For example, an offset of (3, −2) is rejected
		// and (4, 0) is accepted. The height is drawn before the suitability test so that the test
		// covers the full column.
		for (int tries = 0; tries < 250 && houses.size() < target; tries++) {
			int x = origin.m_123341_() + random.m_188503_(2 * RADIUS + 1) - RADIUS;
			int z = origin.m_123343_() + random.m_188503_(2 * RADIUS + 1) - RADIUS;
			BlockPos ground = groundAt(level, x, z);
			if (Math.abs(ground.m_123342_() - origin.m_123342_()) > 5)
				continue;
			int height = randomHeight(random);
			if (!isSuitable(level, ground, height))
				continue;
			boolean tooClose = false;
			for (BlockPos other : houses) {
				if (Math.max(Math.abs(other.m_123341_() - ground.m_123341_()),
						Math.abs(other.m_123343_() - ground.m_123343_())) < 4) {
					tooClose = true;
					break;
				}
			}
			if (!tooClose) {
				houses.add(ground);
				heights.add(height);
			}
		}
		// The limited tries can leave the list short of its target. This check runs before any
		// block is set, so a failed attempt leaves the world untouched.
		if (houses.size() < 6)
			return false;

		List<Direction> facings = new ArrayList<>();
		int totalHeight = 0;
		for (int i = 0; i < houses.size(); i++) {
			BlockPos ground = houses.get(i);
			int height = heights.get(i);
			// The facing decides the door side: doors, mob spawns and barrels are all placed one
			// or more blocks out in this direction.
			Direction facing = Direction.Plane.HORIZONTAL.m_235690_(random);
			facings.add(facing);
			Block house = VilliputianRegistry.randomHouse(random);
			for (int h = 0; h < height; h++) {
				MiniHouseBlock.HousePart part;
				// The part encodes position within the column; for example, a height of 3 gives
				// BOTTOM, MIDDLE and TOP.
				if (height == 1)
					part = MiniHouseBlock.HousePart.SINGLE;
				else if (h == 0)
					part = MiniHouseBlock.HousePart.BOTTOM;
				else if (h == height - 1)
					part = MiniHouseBlock.HousePart.TOP;
				else
					part = MiniHouseBlock.HousePart.MIDDLE;
				BlockState state = house.m_49966_()
						.m_61124_(MiniHouseBlock.FACING, facing)
						.m_61124_(MiniHouseBlock.PART, part);
				level.m_7731_(ground.m_6630_(h), state, 2);
			}
			totalHeight += height;
		}

		// ---- 2. village bell near the centre of the houses ----------------
		BlockPos bell = findBellSpot(level, origin, houses);
		// Null means no valid spot was found within 5 rings of the houses' centre, and then no
		// bell path is drawn either.
		if (bell != null) {
			level.m_7731_(bell, Blocks.f_50680_.m_49966_()
					.m_61124_(BellBlock.f_49679_, Direction.Plane.HORIZONTAL.m_235690_(random))
					.m_61124_(BellBlock.f_49680_, BellAttachType.FLOOR), 2);
		}

		// ---- 3. paths linking all doors, and the bell to its nearest door --
		List<BlockPos> doors = new ArrayList<>();
		for (int i = 0; i < houses.size(); i++) {
			// Each door is the block directly in front of its house, one step along its facing.
			doors.add(houses.get(i).m_121945_(facings.get(i)));
		}
		// Paths grow a minimum spanning tree from house 0, as in Prim's method. Each round picks
		// the closest pair of one connected and one unconnected door by squared distance and draws
		// one path between them, so n houses get n−1 paths.
		boolean[] connected = new boolean[houses.size()];
		connected[0] = true;
		for (int n = 1; n < houses.size(); n++) {
			int bestA = -1;
			int bestB = -1;
			double bestDist = Double.MAX_VALUE;
			for (int a = 0; a < houses.size(); a++) {
				if (!connected[a])
					continue;
				for (int b = 0; b < houses.size(); b++) {
					if (connected[b])
						continue;
					double dist = doors.get(a).m_123331_(doors.get(b));
					if (dist < bestDist) {
						bestDist = dist;
						bestA = a;
						bestB = b;
					}
				}
			}
			// bestA stays −1 only when no connected–unconnected pair is found.
			if (bestA < 0)
				break;
			drawPath(level, origin, doors.get(bestA), doors.get(bestB), random);
			connected[bestB] = true;
		}
		if (bell != null) {
			// The strict comparison keeps the earliest door when two are equally close.
			BlockPos nearest = doors.get(0);
			for (BlockPos door : doors) {
				if (door.m_123331_(bell) < nearest.m_123331_(bell))
					nearest = door;
			}
			drawPath(level, origin, bell, nearest, random);
		}

		// ---- 4. free-floating wall segments -------------------------------
		Set<BlockPos> walls = new HashSet<>();
		// Four to seven wall segments are built, each starting at its own random spot.
		int segments = 4 + random.m_188503_(4);
		for (int i = 0; i < segments; i++) {
			buildWall(level, origin, random, walls);
		}
		// update each wall's shape so it connects to its neighbours
		for (BlockPos wall : walls) {
			// This pass runs after every segment is placed, so each block also sees neighbours
			// from segments built after it.
			BlockState state = level.m_8055_(wall);
			level.m_7731_(wall, Block.m_49931_(state, level, wall), 2);
		}

		// ---- 5. villiputians, golems, and barrels --------------------------
		int villagers = Math.min(totalHeight, 14);
		for (int i = 0; i < villagers; i++) {
			int index = random.m_188503_(houses.size());
			spawnNear(level, VilliputianRegistry.VILLIPUTIAN.get(), houses.get(index), facings.get(index), random);
		}
		// One golem per four houses, at least one: 6 or 7 houses give 1, and 8 to 10 give 2.
		int golems = Math.max(1, houses.size() / 4);
		for (int i = 0; i < golems; i++) {
			int index = random.m_188503_(houses.size());
			spawnNear(level, VilliputianRegistry.MINI_STONE_GOLEM.get(), houses.get(index), facings.get(index), random);
		}
		// There are three to five barrel attempts, but placeBarrel can reject a spot, so fewer
		// barrels may appear.
		int barrels = 3 + random.m_188503_(3);
		for (int i = 0; i < barrels; i++) {
			int index = random.m_188503_(houses.size());
			placeBarrel(level, origin, houses, houses.get(index), facings.get(index), random);
		}
		return true;
	}

	/**
	 * Callers treat the returned position as the free block above the ground, and the block under
	 * it as the ground itself.
	 */
	private static BlockPos groundAt(WorldGenLevel level, int x, int z) {
		return level.m_5452_(Heightmap.Types.OCEAN_FLOOR_WG, new BlockPos(x, 0, z));
	}

	/**
	 * The bound is a square, not a circle: (15, 15) from the origin passes, while (16, 0) fails.
	 */
	private static boolean inRange(BlockPos origin, int x, int z) {
		return Math.abs(x - origin.m_123341_()) <= LIMIT && Math.abs(z - origin.m_123343_()) <= LIMIT;
	}

	// 70% of houses are 1-2 blocks high, the rest 1-6
	private static int randomHeight(RandomSource random) {
		// The other 3 in 10 draw from 1 to MAX_STACK, so heights of 1 or 2 can come from either
		// branch.
		return random.m_188503_(10) < 7 ? 1 + random.m_188503_(2) : 1 + random.m_188503_(MiniHouseBlock.MAX_STACK);
	}

	/** A house column is only placed on fluid-free, tagged ground where
	 * every block of its height can be replaced. */
	private static boolean isSuitable(WorldGenLevel level, BlockPos ground, int height) {
		// Both the column's first block and the block under it must hold no fluid.
		if (!level.m_6425_(ground).m_76178_() || !level.m_6425_(ground.m_7495_()).m_76178_())
			return false;
		if (!level.m_8055_(ground.m_7495_()).m_204336_(BlockTags.f_144274_))
			return false;
		for (int h = 0; h < height; h++) {
			// Each block of the column, from the ground upward, must pass m_247087_, and a failure
			// at any level rejects the whole spot.
			if (!level.m_8055_(ground.m_6630_(h)).m_247087_())
				return false;
		}
		return true;
	}

	private static BlockPos findBellSpot(WorldGenLevel level, BlockPos origin, List<BlockPos> houses) {
		long sumX = 0;
		long sumZ = 0;
		for (BlockPos house : houses) {
			sumX += house.m_123341_();
			sumZ += house.m_123343_();
		}
		// Takes the integer mean of the house positions; long sums hold the totals, and the
		// division truncates toward zero, so x values 3 and −4 average to 0.
		int centerX = (int) (sumX / houses.size());
		int centerZ = (int) (sumZ / houses.size());
		// The search checks square rings around the mean: ring 0 is the centre, ring 1 the 8 cells
		// around it, and ring r the 8r cells at Chebyshev distance r, up to 5. The first spot that
		// passes is returned.
		for (int ring = 0; ring <= 5; ring++) {
			for (int dx = -ring; dx <= ring; dx++) {
				for (int dz = -ring; dz <= ring; dz++) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != ring)
						continue;
					int x = centerX + dx;
					int z = centerZ + dz;
					if (!inRange(origin, x, z))
						continue;
					BlockPos ground = groundAt(level, x, z);
					if (level.m_6425_(ground).m_76178_()
							&& level.m_8055_(ground.m_7495_()).m_204336_(BlockTags.f_144274_)
							&& level.m_8055_(ground).m_247087_()) {
						// A spot touching a house column, diagonally included, is skipped.
						boolean nearHouse = false;
						for (BlockPos house : houses) {
							if (Math.abs(house.m_123341_() - ground.m_123341_()) <= 1
									&& Math.abs(house.m_123343_() - ground.m_123343_()) <= 1) {
								nearHouse = true;
								break;
							}
						}
						if (!nearHouse)
							return ground;
					}
				}
			}
		}
		// Reached when no cell within 5 rings passes, and the caller then places no bell.
		return null;
	}

	/** Lays a path step by step from one point to the other, giving up
	 * after 200 steps. */
	private static void drawPath(WorldGenLevel level, BlockPos origin, BlockPos from, BlockPos to, RandomSource random) {
		int x = from.m_123341_();
		int z = from.m_123343_();
		int guard = 0;
		// Each step moves one block on one axis, so the path never jumps diagonally, and a coin
		// flip picks the axis when both differ. The guard caps the loop at 200 steps.
		while ((x != to.m_123341_() || z != to.m_123343_()) && guard++ < 200) {
			placePath(level, origin, x, z);
			int dx = Integer.signum(to.m_123341_() - x);
			int dz = Integer.signum(to.m_123343_() - z);
			if (dx != 0 && dz != 0) {
				// randomized staircase route
				if (random.m_188499_())
					x += dx;
				else
					z += dz;
			} else if (dx != 0) {
				x += dx;
			} else {
				z += dz;
			}
		}
		// The endpoint is paved here because the loop stops before placing it, and also when the
		// guard ends the loop early.
		placePath(level, origin, to.m_123341_(), to.m_123343_());
	}

	private static void placePath(WorldGenLevel level, BlockPos origin, int x, int z) {
		if (!inRange(origin, x, z))
			return;
		BlockPos top = groundAt(level, x, z);
		BlockPos surface = top.m_7495_();
		// The same ground test is used for houses, the bell and walls: the column must be free of
		// fluid and its ground must carry the BlockTags.f_144274_ tag.
		if (!level.m_6425_(top).m_76178_() || !level.m_8055_(surface).m_204336_(BlockTags.f_144274_))
			return;
		// A replaceable block resting on the ground is cleared so the path is uncovered; a
		// non-replaceable one stays.
		if (level.m_8055_(top).m_247087_())
			level.m_7731_(top, Blocks.f_50016_.m_49966_(), 2);
		// The ground block itself is swapped for the path block.
		level.m_7731_(surface, Blocks.f_152481_.m_49966_(), 2);
	}

	/** Walks a wavering line of 1-high wall blocks.
	 * Occasionally skips a column, leaving gaps. */
	private static void buildWall(WorldGenLevel level, BlockPos origin, RandomSource random, Set<BlockPos> walls) {
		int x = origin.m_123341_() + random.m_188503_(2 * RADIUS + 1) - RADIUS;
		int z = origin.m_123343_() + random.m_188503_(2 * RADIUS + 1) - RADIUS;
		Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
		// Each wall runs three to eight steps.
		int length = 3 + random.m_188503_(6);
		for (int i = 0; i < length; i++) {
			if (random.m_188503_(100) >= 15) // 15% gap
				placeWall(level, origin, x, z, random, walls);
			// There is a 35% chance per step to turn dir one way or the other, so a wall can bend
			// several times.
			if (random.m_188503_(100) < 35)
				dir = random.m_188499_() ? dir.m_122427_() : dir.m_122428_();
			// The position advances even after a skipped block, which is what leaves the gap.
			x += dir.m_122429_();
			z += dir.m_122431_();
		}
	}

	/**
	 * Unlike a path, a wall is never forced: a block at the surface that fails m_247087_ is kept,
	 * and no wall is placed there.
	 */
	private static void placeWall(WorldGenLevel level, BlockPos origin, int x, int z, RandomSource random, Set<BlockPos> walls) {
		if (!inRange(origin, x, z))
			return;
		BlockPos top = groundAt(level, x, z);
		if (!level.m_6425_(top).m_76178_() || !level.m_8055_(top.m_7495_()).m_204336_(BlockTags.f_144274_))
			return;
		if (!level.m_8055_(top).m_247087_())
			return;
		// Picks Blocks.f_50275_ 40% of the time and Blocks.f_50274_ otherwise.
		Block wall = random.m_188503_(100) < 40 ? Blocks.f_50275_ : Blocks.f_50274_;
		level.m_7731_(top, wall.m_49966_(), 2);
		// The position is recorded for the reshaping pass in m_142674_.
		walls.add(top);
	}

	private static void spawnNear(WorldGenLevel level, EntityType<? extends Mob> type, BlockPos house, Direction facing, RandomSource random) {
		// The spawn column is 1 or 2 blocks in front of the house, then shifted −1 to 1 on x and
		// z. For example, facing south with a roll of 2 and shifts (1, −1) lands at the house
		// position + (1, 0, 1).
		BlockPos column = house.m_5484_(facing, 1 + random.m_188503_(2))
				.m_7918_(random.m_188503_(3) - 1, 0, random.m_188503_(3) - 1);
		BlockPos pos = groundAt(level, column.m_123341_(), column.m_123343_());
		Mob mob = type.m_20615_(level.m_6018_());
		// If the entity cannot be created, this mob is skipped.
		if (mob == null)
			return;
		// The mob is centred on the block with a random yaw between 0 and 360 degrees.
		mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, random.m_188501_() * 360.0F, 0.0F);
		mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);
		mob.m_21530_();
		level.m_47205_(mob);
	}

	private static void placeBarrel(WorldGenLevel level, BlockPos origin, List<BlockPos> houses, BlockPos house, Direction facing, RandomSource random) {
		// The barrel column is two blocks in front of the house, shifted −1 to 1 on each
		// horizontal axis.
		BlockPos column = house.m_5484_(facing, 2)
				.m_7918_(random.m_188503_(3) - 1, 0, random.m_188503_(3) - 1);
		if (!inRange(origin, column.m_123341_(), column.m_123343_()))
			return;
		BlockPos pos = groundAt(level, column.m_123341_(), column.m_123343_());
		// Only x and z are compared, so any spot in a house's column is rejected whatever its
		// height.
		for (BlockPos h : houses) {
			if (h.m_123341_() == pos.m_123341_() && h.m_123343_() == pos.m_123343_())
				return;
		}
		if (!level.m_8055_(pos).m_247087_() || !level.m_6425_(pos).m_76178_())
			return;
		if (!level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144274_))
			return;
		// The barrel faces up, and m_222766_ then attaches BARREL_LOOT using the feature's random
		// source.
		level.m_7731_(pos, Blocks.f_50618_.m_49966_()
				.m_61124_(BarrelBlock.f_49042_, Direction.UP), 2);
		RandomizableContainerBlockEntity.m_222766_(level, random, pos, BARREL_LOOT);
	}
}
