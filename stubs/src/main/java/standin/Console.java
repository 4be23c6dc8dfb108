// Stand-in host's console (not a Minecraft class): reads the player's commands, one a line.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.client.event.RenderGuiEvent;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Commands, named like Minecraft's own: summon, tick, list, kill, effect give, give, interact,
 * attack, use, destroy, enchant, gamemode, brew, tab, render, time set, weather, difficulty, raid, gamerule, sounds, dismount,
 * place structure, place feature, item replace, setblock, fill, tp, stop. Entities are named by their number (#n). A bad command,
 * number or id answers with an error line and the console goes on.
 */
public final class Console {
	private final Game game;

	public Console(Game game) {
		this.game = game;
	}

	/** Runs one command line and returns what it prints. */
	public String execute(String line) {
		String command = line.trim().startsWith("/") ? line.trim().substring(1) : line.trim();
		String[] args = command.split("\\s+");
		if (args[0].isEmpty())
			return "";
		try {
			return switch (args[0]) {
				case "summon" -> summon(args);
				case "tick" -> tick(args);
				case "list" -> list();
				case "kill" -> kill(args);
				case "effect" -> effect(args);
				case "give" -> give(args);
				case "interact" -> interact(args);
				case "attack" -> attack(args);
				case "render" -> render();
				case "place" -> place(args);
				case "item" -> item(args);
				case "setblock" -> fill(new String[] { "fill", arg(args, 1, SETBLOCK), arg(args, 2, SETBLOCK), arg(args, 3, SETBLOCK), args[1], args[2], args[3], arg(args, 4, SETBLOCK) });
				case "fill" -> fill(args);
				case "tp" -> tp(args);
				case "time" -> time(args);
				case "weather" -> weather(args);
				case "difficulty" -> difficulty(args);
				case "raid" -> raid(args);
				case "gamerule" -> gamerule(args);
				case "dismount" -> dismount();
				case "use" -> args.length > 3 ? useBlock(args) : use(args);
				case "destroy" -> destroy(args);
				case "brew" -> brew(args);
				case "tab" -> tab(args);
				case "enchant" -> enchant(args);
				case "gamemode" -> gamemode(args);
				case "click" -> click(args);
				case "close" -> close();
				case "sounds" -> String.join("\n", game.level.takeSounds());
				case "stop" -> "stopping";
				default -> game.commands.has(args[0]) ? modCommand(command) : "error: unknown command '" + args[0] + "' (summon, tick, list, kill, effect give, give, interact, attack, use, destroy, enchant, gamemode, brew, tab, render, time set, weather, difficulty, raid, gamerule, sounds, click, close, dismount, place structure, place feature, item replace, setblock, fill, tp, stop)";
			};
		} catch (CommandError e) {
			return "error: " + e.getMessage();
		}
	}

	/** A command a mod registered, run as the player (permission level 4, as on a single-player world with cheats). */
	private String modCommand(String command) {
		CommandSourceStack source = new CommandSourceStack(game.level, 4);
		try {
			int result = game.commands.execute(command, source);
			source.output().add("(result " + result + ")");
		} catch (CommandSyntaxException e) {
			throw new CommandError(e.getMessage());
		}
		return String.join("\n", source.output());
	}

	private static final class CommandError extends RuntimeException {
		CommandError(String message) {
			super(message);
		}
	}

	private static String arg(String[] args, int i, String usage) {
		if (args.length <= i)
			throw new CommandError("usage: " + usage);
		return args[i];
	}

	/**
	 * Reads plain decimal numbers only. The relative ~ and local ^ coordinates that vanilla
	 * commands take fail here with a not-a-number error.
	 */
	private static double number(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new CommandError("not a number: " + s);
		}
	}

	private Entity entity(String s) {
		String n = s.startsWith("#") ? s.substring(1) : s;
		Entity e = null;
		try {
			e = game.level.m_6815_(Integer.parseInt(n));
		} catch (NumberFormatException ignored) {
		}
		if (e == null)
			throw new CommandError("no entity #" + n);
		return e;
	}

	private static String id(Entity e) {
		return ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString();
	}

	private String summon(String[] args) {
		String name = arg(args, 1, "summon <id> [x y z] [nbt]");
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(name));
		if (type == null)
			throw new CommandError("unknown entity type " + name);
		Entity entity = type.m_20615_(game.level);
		if (entity == null)
			throw new CommandError(name + " cannot be summoned");
		// Coordinates count only when all three are given. With one or two, the numbers are
		// ignored and the player's position is used, where vanilla's /summon rejects the line.
		double x = args.length > 4 ? number(args[2]) : game.player.m_20185_();
		double y = args.length > 4 ? number(args[3]) : game.player.m_20186_();
		double z = args.length > 4 ? number(args[4]) : game.player.m_20189_();
		entity.m_7678_(x, y, z, 0.0F, 0.0F);
		if (args.length > 5) {
			CompoundTag nbt;
			try {
				nbt = Snbt.parse(String.join(" ", java.util.Arrays.copyOfRange(args, 5, args.length)));
			} catch (IllegalArgumentException e) {
				throw new CommandError("bad nbt: " + e.getMessage());
			}
			entity.m_20258_(entity.m_20240_(new CompoundTag()).m_128391_(nbt));
		} else if (entity instanceof Mob mob) {
			mob.m_6518_(game.level, game.level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
		}
		game.level.m_47205_(entity);
		StringBuilder out = new StringBuilder("summoned " + id(entity) + " #" + entity.m_19879_());
		for (Entity p : entity.m_20197_())
			out.append(", riding it ").append(id(p)).append(" #").append(p.m_19879_());
		return out.toString();
	}

	private String tick(String[] args) {
		int n = args.length > 1 ? (int) number(args[1]) : 1;
		for (int i = 0; i < n; i++)
			game.tick();
		return "ticked " + n;
	}

	/**
	 * Lists every entity in the level, each described in full, where vanilla's /list names only
	 * the online players.
	 */
	private String list() {
		StringJoiner out = new StringJoiner("\n");
		for (Entity e : game.level.m_8583_())
			out.add(describe(e));
		return out.toString();
	}

	/** A held stack, with its enchantments and their levels. */
	private static String held(ItemStack stack) {
		StringJoiner enchantments = new StringJoiner(", ", " {", "}").setEmptyValue("");
		if (stack.m_41783_() != null)
			for (Tag entry : stack.m_41783_().m_128437_("Enchantments", 10))
				enchantments.add(((CompoundTag) entry).m_128461_("id") + " " + ((CompoundTag) entry).m_128451_("lvl"));
		return stack + enchantments.toString();
	}

	/** Number, type, position, health, target, goals, effects, hands, raid, fire, riding, the mod's synced data. */
	public String describe(Entity e) {
		StringBuilder s = new StringBuilder("#" + e.m_19879_() + " " + id(e) + " " + e.m_20182_());
		if (e.m_8077_())
			s.append(" \"").append(e.m_7770_().getString()).append("\"");
		if (e instanceof ItemEntity item)
			s.append(" ").append(item.m_32055_());
		if (e instanceof LivingEntity l) {
			s.append(String.format(" health %.1f/%.1f", l.m_21223_(), l.m_21233_()));
			if (l.m_21133_(Attributes.f_22284_) > 0.0D)
				s.append(String.format(" armor %.0f", l.m_21133_(Attributes.f_22284_)));
			if (l.absorption() > 0.0F)
				s.append(String.format(" absorption %.1f", l.absorption()));
			if (l instanceof Player p) {
				s.append(String.format(" food %d saturation %.1f", p.m_36324_().m_38702_(), p.m_36324_().m_38722_()));
				Map<Integer, ItemStack> carried = new TreeMap<>();
				for (int i = 1; i < 36; i++)
					if (!p.m_150109_().m_8020_(i).m_41619_())
						carried.put(i, p.m_150109_().m_8020_(i));
				if (!carried.isEmpty())
					s.append(" inventory ").append(carried);
			}
			if (l.m_21224_())
				s.append(" dead");
			List<String> effects = new ArrayList<>();
			for (MobEffectInstance i : l.m_21220_())
				effects.add(i.toString());
			if (!effects.isEmpty())
				s.append(" effects ").append(effects);
			if (!l.m_21205_().m_41619_() || !l.m_21206_().m_41619_())
				s.append(" hands [").append(held(l.m_21205_())).append(", ").append(held(l.m_21206_())).append("]");
		}
		if (e instanceof Mob m) {
			if (m.m_5448_() != null)
				s.append(" target #").append(m.m_5448_().m_19879_());
			s.append(" goals ").append(running(m.f_21345_.running())).append(" targeting ").append(running(m.f_21346_.running()));
		}
		if (e instanceof NeutralMob n && n.m_6120_() != null) {
			Entity angry = game.level.m_8791_(n.m_6120_());
			s.append(" angry at ").append(angry == null ? n.m_6120_().toString() : "#" + angry.m_19879_()).append(" (").append(n.m_6784_()).append(" ticks)");
		}
		if (e instanceof Raider r && r.m_37885_() != null)
			s.append(" raid #").append(r.m_37885_().id()).append(" wave ").append(r.m_37887_());
		if (e.m_6060_())
			s.append(" burning");
		if (e.m_213877_())
			s.append(" removed");
		if (e.m_20202_() != null)
			s.append(" riding #").append(e.m_20202_().m_19879_());
		for (Map.Entry<EntityDataAccessor<?>, Object> d : e.m_20088_().all().entrySet())
			if (!d.getKey().owner().getName().startsWith("net.minecraft."))
				s.append(" ").append(fieldName(d.getKey())).append("=").append(d.getValue());
		return s.toString();
	}

	private static List<String> running(List<WrappedGoal> goals) {
		List<String> names = new ArrayList<>();
		for (WrappedGoal w : goals)
			names.add(w.m_26015_().getClass().getSimpleName());
		return names;
	}

	private static String fieldName(EntityDataAccessor<?> key) {
		for (Field f : key.owner().getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) || f.getType() != EntityDataAccessor.class)
				continue;
			try {
				f.setAccessible(true);
				if (f.get(null) == key)
					return f.getName();
			} catch (IllegalAccessException ignored) {
			}
		}
		return "data" + key.m_135015_();
	}

	/** kill <n>, or kill @e[type=<id>] for every entity of the type. */
	private String kill(String[] args) {
		// A target is required, and the only selector read is the exact form @e[type=<id>].
		// Vanilla's /kill with no target kills whoever runs it, and it takes any selector.
		String target = arg(args, 1, "kill <n>|@e[type=<id>]");
		if (target.startsWith("@e[type=") && target.endsWith("]")) {
			String type = target.substring(8, target.length() - 1);
			int killed = 0;
			for (Entity e : new ArrayList<>(game.level.m_8583_()))
				if (id(e).equals(type) && e.m_6084_() && !kill(e).m_6084_())
					killed++;
			return "killed " + killed + " " + type;
		}
		Entity e = kill(entity(target));
		return e.m_6084_() ? "#" + e.m_19879_() + " did not die" : "killed #" + e.m_19879_();
	}

	private Entity kill(Entity e) {
		if (e instanceof LivingEntity l)
			l.m_6469_(game.level.m_269111_().genericKill(), Float.MAX_VALUE);
		else
			e.m_6074_();
		return e;
	}

	private String effect(String[] args) {
		String usage = "effect give <n> <effect> [seconds] [amplifier]";
		if (!"give".equals(arg(args, 1, usage)))
			throw new CommandError("usage: " + usage);
		Entity e = entity(arg(args, 2, usage));
		String name = arg(args, 3, usage);
		MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(name));
		if (effect == null)
			throw new CommandError("unknown effect " + name);
		if (!(e instanceof LivingEntity l))
			throw new CommandError("#" + e.m_19879_() + " cannot have effects");
		// Vanilla /effect give bounds seconds from 1 to 1000000 (or the word infinite) and the
		// amplifier from 0 to 255, and takes a hide-particles flag. None of these bounds or extras
		// are read here.
		int seconds = args.length > 4 ? (int) number(args[4]) : 30;
		int amplifier = args.length > 5 ? (int) number(args[5]) : 0;
		boolean added = l.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier));
		return (added ? "gave " : "unchanged: ") + name + " to #" + e.m_19879_();
	}

	private void alive() {
		if (!game.player.m_6084_())
			throw new CommandError("the player is dead");
	}

	private String give(String[] args) {
		alive();
		// Vanilla's /give takes a target player first and adds the stack to the inventory,
		// dropping what does not fit. Here there is no target, and the stack replaces whatever the
		// main hand held.
		String name = arg(args, 1, "give <item> [count]");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null)
			throw new CommandError("unknown item " + name);
		int count = args.length > 2 ? (int) number(args[2]) : 1;
		game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
		return "main hand: " + game.player.m_21205_();
	}

	/**
	 * use [ticks]: the player right-clicks with its main-hand item; an item that is then held in
	 * use (drawn like a bow) is held for the ticks and let go.
	 */
	private String use(String[] args) {
		alive();
		ItemStack stack = game.player.m_21205_();
		if (game.player.m_36335_().m_41519_(stack.m_41720_()))
			return "use: " + stack + " is cooling down";
		InteractionResult result = stack.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND).result();
		if (!game.player.m_6117_())
			return "use: " + result + ", main hand: " + game.player.m_21205_() + (game.player.containerMenu != null ? ", opened " + game.player.containerMenu : "");
		int ticks = args.length > 1 ? (int) number(args[1]) : 0;
		for (int i = 0; i < ticks && game.player.m_6117_(); i++)
			game.tick();
		game.player.m_5810_();
		return "use: " + result + ", held " + ticks + " ticks, main hand: " + game.player.m_21205_();
	}

	/**
	 * use <x y z> [sneaking]: the player right-clicks the block's top; unless sneaking the block
	 * answers first (opening what it opens), then a block item in hand is placed on top, or a spawn
	 * egg's mob appears there.
	 */
	private String useBlock(String[] args) {
		alive();
		BlockPos pos = BlockPos.m_274561_(number(args[1]), number(args[2]), number(args[3]));
		BlockState state = game.level.m_8055_(pos);
		// Vanilla skips the block's own use for a sneaking player only when a hand holds
		// something. Here sneaking always skips it, empty hands included.
		if (!(args.length > 4 && args[4].equals("sneaking"))) {
			InteractionResult result = state.m_60734_().m_6227_(state, game.level, pos, game.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
			if (result.m_19077_())
				return "use " + state + ": " + result + (game.player.containerMenu != null ? ", opened " + game.player.containerMenu : "");
		}
		ItemStack held = game.player.m_21205_();
		if (held.m_41720_() instanceof ForgeSpawnEggItem egg) {
			Entity spawned = egg.spawnOn(game.level, pos.m_7494_(), game.player, held);
			return spawned == null ? "use " + state + ": PASS" : "spawned " + id(spawned) + " #" + spawned.m_19879_() + " at " + pos.m_7494_();
		}
		if (!(held.m_41720_() instanceof BlockItem blockItem))
			return "use " + state + ": PASS";
		BlockPos at = pos.m_7494_();
		// The state goes straight into the level rather than through the item's placing. Unlike
		// vanilla, there is no canSurvive check, no setPlacedBy call, no placing sound and no
		// block-entity data copied from the stack.
		BlockState placed = game.level.m_8055_(at).m_247087_() ? blockItem.getBlock().m_5573_(new BlockPlaceContext(game.level, game.player, at)) : null;
		if (placed == null)
			return "use " + state + ": " + held + " cannot be placed at " + at;
		game.level.m_7731_(at, placed, 3);
		if (!game.player.m_150110_().f_35937_)
			held.m_41774_(1);
		return "placed " + game.level.m_8055_(at) + " at " + at;
	}

	/** destroy <x y z>: the player breaks the block. */
	private String destroy(String[] args) {
		alive();
		String usage = "destroy <x> <y> <z>";
		BlockPos pos = BlockPos.m_274561_(number(arg(args, 1, usage)), number(arg(args, 2, usage)), number(arg(args, 3, usage)));
		BlockState state = game.level.m_8055_(pos);
		// A negative hardness refuses the break even in creative, where vanilla lets a creative
		// player break such blocks.
		if (state.m_60795_() || state.m_60800_(game.level, pos) < 0.0F)
			throw new CommandError(state + " at " + pos + " cannot be broken");
		state.m_60734_().m_5707_(game.level, pos, state, game.player);
		game.level.m_7471_(pos, false);
		// Called on every break. Vanilla calls it only for a survival player whose tool can
		// harvest the block, so creative breaks drop nothing there, and vanilla also wears the
		// held tool, which is not done here.
		state.m_60734_().playerDestroy(game.level, game.player, pos, state);
		return "destroyed " + state + " at " + pos;
	}

	/** brew <potion> <ingredient>: what a brewing stand makes of a bottle of the potion and the ingredient. */
	private String brew(String[] args) {
		String usage = "brew <potion> <ingredient>";
		Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(arg(args, 1, usage)));
		Item ingredient = ForgeRegistries.ITEMS.getValue(new ResourceLocation(arg(args, 2, usage)));
		if (potion == null || ingredient == null)
			throw new CommandError("unknown " + (potion == null ? "potion " + args[1] : "item " + args[2]));
		ItemStack output = BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion), new ItemStack(ingredient));
		return output.m_41619_() ? "no brew: " + args[1] + " with " + args[2] + " makes nothing" : "brewed " + output + " of " + PotionUtils.m_43579_(output);
	}

	/** tab <id>: what a creative tab shows, in order. */
	private String tab(String[] args) {
		CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(arg(args, 1, "tab <id>")));
		if (tab == null)
			throw new CommandError("unknown tab " + args[1]);
		StringJoiner out = new StringJoiner("\n", "tab " + args[1] + (tab.header().isEmpty() ? "" : " " + tab.header()) + ":\n", "");
		for (ItemStack stack : tab.items())
			out.add(stack + (PotionUtils.m_43579_(stack) != null ? " of " + PotionUtils.m_43579_(stack) : ""));
		return out.toString();
	}

	/** enchant <n> <enchantment> [level]: enchants what entity n holds, when its item takes it. */
	private String enchant(String[] args) {
		String usage = "enchant <n> <enchantment> [level]";
		if (!(entity(arg(args, 1, usage)) instanceof LivingEntity living))
			throw new CommandError("#" + args[1] + " holds nothing");
		Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(arg(args, 2, usage)));
		if (enchantment == null)
			throw new CommandError("unknown enchantment " + args[2]);
		ItemStack stack = living.m_21205_();
		// Vanilla's /enchant also refuses a level above the enchantment's maximum, and an
		// enchantment that conflicts with one already on the item. Neither is checked here, so any
		// level is written.
		if (stack.m_41619_() || !stack.m_41720_().canApplyAtEnchantingTable(stack, enchantment))
			throw new CommandError(stack + " cannot be enchanted");
		stack.m_41663_(enchantment, args.length > 3 ? (int) number(args[3]) : 1);
		return "enchanted " + stack + ": " + stack.m_41783_().m_128437_("Enchantments", 10);
	}

	/** gamemode <survival|creative>: in creative the player is not hurt and uses up nothing. */
	private String gamemode(String[] args) {
		// Only survival and creative are known, and no target is taken. Vanilla also has adventure
		// and spectator.
		String mode = arg(args, 1, "gamemode <survival|creative>");
		if (!mode.equals("survival") && !mode.equals("creative"))
			throw new CommandError("unknown game mode " + mode);
		game.player.m_150110_().f_35934_ = mode.equals("creative");
		game.player.m_150110_().f_35937_ = mode.equals("creative");
		return "game mode " + mode;
	}

	/** With "sneaking" the player holds the sneak key while clicking. */
	private String interact(String[] args) {
		alive();
		// No reach or line-of-sight check is made, here or in attack, so any entity in the level
		// can be clicked. A vanilla server ignores clicks on entities beyond reach.
		Entity e = reachable(entity(arg(args, 1, "interact <n> [sneaking]")));
		boolean sneaking = args.length > 2 && args[2].equals("sneaking");
		game.player.m_20260_(sneaking);
		InteractionResult result = game.player.m_36157_(e, InteractionHand.MAIN_HAND);
		game.player.m_20260_(false);
		return "interact #" + e.m_19879_() + ": " + result + ", main hand: " + game.player.m_21205_();
	}

	private String attack(String[] args) {
		alive();
		Entity e = reachable(entity(arg(args, 1, "attack <n>")));
		game.player.attack(e);
		return "attacked " + describe(e);
	}

	/** The player gets off what it rides (as with the sneak key). */
	private String dismount() {
		alive();
		Entity vehicle = game.player.m_20202_();
		if (vehicle == null)
			throw new CommandError("the player rides nothing");
		game.player.m_8127_();
		return game.player.m_20202_() == null ? "got off #" + vehicle.m_19879_() : "still riding #" + vehicle.m_19879_() + ": the dismount was refused";
	}

	/** A rider can reach the mount it sits on only where the mount allows it. */
	private Entity reachable(Entity e) {
		if (game.player.m_20202_() == e && !e.canRiderInteract())
			throw new CommandError("#" + e.m_19879_() + " is the player's mount and can't be reached from its back");
		return e;
	}

	private String render() {
		StringJoiner out = new StringJoiner("\n");
		Vec3 eye = game.player.m_146892_();
		Frustum frustum = new Frustum(eye, game.player.m_20252_(0.0F));
		for (Entity e : game.level.m_8583_()) {
			EntityRenderer<? super Entity> renderer = game.mod.renderers().m_114382_(e);
			if (renderer == null) {
				out.add("#" + e.m_19879_() + " " + id(e) + ": no renderer");
				continue;
			}
			if (!renderer.m_5523_(e, frustum, eye.f_82479_, eye.f_82480_, eye.f_82481_)) {
				out.add("#" + e.m_19879_() + " " + id(e) + ": out of view");
				continue;
			}
			CountingBuffer buffer = new CountingBuffer();
			renderer.m_7392_(e, e.m_146908_(), 0.0F, new PoseStack(), buffer, renderer.packedLight(e));
			Map<String, Integer> byType = buffer.quadsByType();
			out.add("#" + e.m_19879_() + " " + id(e) + ": " + renderer.getClass().getSimpleName() + " texture " + renderer.m_5478_(e) + " quads " + buffer.quads()
					+ (byType.size() > 1 ? " " + byType : ""));
		}
		GuiGraphics gui = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new Window(), gui));
		for (String drawn : gui.drawn())
			out.add("gui " + drawn);
		for (String message : game.player.takeMessages())
			out.add("gui " + message);
		for (ServerBossEvent bar : ServerBossEvent.shownTo(game.player))
			out.add(String.format("gui bossbar %s %s %.0f%%", bar.name(), bar.color(), bar.progress() * 100.0F));
		ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0.0D, game.player.m_146908_(), game.player.m_146909_(), 0.0F);
		MinecraftForge.EVENT_BUS.post(camera);
		out.add(String.format("camera yaw %.2f pitch %.2f roll %.2f", camera.getYaw(), camera.getPitch(), camera.getRoll()));
		return out.toString();
	}

	/** item replace entity <n> <slot> with <item> [count]: what a mob (or the player) holds or wears. */
	private String item(String[] args) {
		String usage = "item replace entity <n> <weapon.mainhand|weapon.offhand|armor.head|armor.chest|armor.legs|armor.feet|hotbar.0-8|inventory.0-26> with <item> [count]";
		// Only the entity form with a plain item is read. Vanilla's /item replace also takes block
		// targets, and a from form that copies another slot.
		if (args.length < 7 || !args[1].equals("replace") || !args[2].equals("entity") || !args[5].equals("with"))
			throw new CommandError("usage: " + usage);
		if (!(entity(args[3]) instanceof LivingEntity living))
			throw new CommandError("#" + args[3] + " holds nothing");
		if (living instanceof Player player && (args[4].startsWith("hotbar.") || args[4].startsWith("inventory."))) {
			int index = (int) number(args[4].substring(args[4].indexOf('.') + 1)) + (args[4].startsWith("hotbar.") ? 0 : 9);
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[6]));
			if (item == null || index < 0 || index > 35)
				throw new CommandError(item == null ? "unknown item " + args[6] : "unknown slot " + args[4]);
			player.m_150109_().set(index, new ItemStack(item, args.length > 7 ? (int) number(args[7]) : 1));
			return "#" + player.m_19879_() + " " + args[4] + ": " + player.m_150109_().m_8020_(index);
		}
		EquipmentSlot slot = switch (args[4]) {
			case "weapon.mainhand", "weapon" -> EquipmentSlot.MAINHAND;
			case "weapon.offhand" -> EquipmentSlot.OFFHAND;
			case "armor.head" -> EquipmentSlot.HEAD;
			case "armor.chest" -> EquipmentSlot.CHEST;
			case "armor.legs" -> EquipmentSlot.LEGS;
			case "armor.feet" -> EquipmentSlot.FEET;
			default -> throw new CommandError("unknown slot " + args[4]);
		};
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[6]));
		if (item == null)
			throw new CommandError("unknown item " + args[6]);
		living.m_8061_(slot, new ItemStack(item, args.length > 7 ? (int) number(args[7]) : 1));
		return "#" + living.m_19879_() + " " + args[4] + ": " + living.m_6844_(slot);
	}

	/**
	 * click <slot> [button] [pickup|quick_move|swap]: the player clicks a slot of the menu it has
	 * open (by default a plain pick up or put down).
	 */
	private String click(String[] args) {
		String usage = "click <slot> [button] [pickup|quick_move|swap]";
		AbstractContainerMenu menu = game.player.containerMenu;
		if (menu == null)
			throw new CommandError("no menu is open");
		int slot = (int) number(arg(args, 1, usage));
		ClickType type = args.length > 3 ? ClickType.valueOf(args[3].toUpperCase(Locale.ROOT)) : ClickType.PICKUP;
		menu.m_150399_(slot, args.length > 2 ? (int) number(args[2]) : 0, type, game.player);
		return "clicked " + slot + ": " + menu + ", carried " + menu.m_142621_();
	}

	/** close: the player closes its menu. */
	private String close() {
		if (game.player.containerMenu == null)
			throw new CommandError("no menu is open");
		game.player.closeContainer();
		return "closed, main hand: " + game.player.m_21205_();
	}

	/** tp [n] <x> <y> <z> [facing <x> <y> <z>]: moves the player (or entity n), turned to look at a point if asked. */
	private String tp(String[] args) {
		// Only coordinates are read. Vanilla's /tp also moves to another entity, takes rotation
		// arguments and can face an entity.
		String usage = "tp [n] <x> <y> <z> [facing <x> <y> <z>]";
		int facing = Arrays.asList(args).indexOf("facing");
		int end = facing < 0 ? args.length : facing;
		Entity e = end > 4 ? entity(args[1]) : game.player;
		int i = end > 4 ? 2 : 1;
		e.m_6034_(number(arg(args, i, usage)), number(arg(args, i + 1, usage)), number(arg(args, i + 2, usage)));
		if (facing >= 0) {
			Vec3 d = new Vec3(number(arg(args, facing + 1, usage)), number(arg(args, facing + 2, usage)), number(arg(args, facing + 3, usage))).m_82546_(e.m_146892_());
			e.m_146922_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0F);
			e.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_))));
			if (e instanceof LivingEntity living)
				living.f_20885_ = e.m_146908_();
		}
		return "teleported #" + e.m_19879_() + " to " + e.m_20182_() + String.format(" facing yaw %.1f pitch %.1f", e.m_146908_(), e.m_146909_());
	}

	private static final String SETBLOCK = "setblock <x> <y> <z> <block>";

	/** Fills the box between the corners with the block; a door fills its block and the one above. */
	private String fill(String[] args) {
		// Vanilla's /fill also takes block states in brackets and a mode (replace, keep, hollow,
		// outline, destroy), and refuses a box over its volume limit. Here the default state fills
		// the whole box, whatever its size.
		String usage = "fill <x1> <y1> <z1> <x2> <y2> <z2> <block>";
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(arg(args, 7, usage)));
		if (block == null)
			throw new CommandError("unknown block " + args[7]);
		BlockPos a = BlockPos.m_274561_(number(args[1]), number(args[2]), number(args[3])), b = BlockPos.m_274561_(number(args[4]), number(args[5]), number(args[6]));
		int count = 0;
		for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++)
			for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
				for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++) {
					game.level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
					if (block instanceof DoorBlock)
						game.level.m_7731_(new BlockPos(x, y + 1, z), block.m_49966_(), 3);
					count++;
				}
		return "placed " + count + " " + args[7];
	}

	private String place(String[] args) {
		String usage = "place structure <id> [x y z] [zombie] | place feature <id> [x y z]";
		if ("feature".equals(arg(args, 1, usage))) {
			String name = arg(args, 2, usage);
			BlockPos at = args.length > 5 ? BlockPos.m_274561_(number(args[3]), number(args[4]), number(args[5])) : game.player.m_20183_();
			Boolean placed = Features.place(game.level, new ResourceLocation(name), at);
			if (placed == null)
				throw new CommandError("unknown feature " + name);
			return placed ? "placed feature " + name + " at " + at : "feature " + name + " could not be placed at " + at;
		}
		if (!"structure".equals(args[1]))
			throw new CommandError("usage: " + usage);
		String name = arg(args, 2, usage);
		BlockPos at = args.length > 5 ? BlockPos.m_274561_(number(args[3]), number(args[4]), number(args[5])) : game.player.m_20183_();
		StructureStart start = Structures.place(game.level, new ResourceLocation(name), at, args[args.length - 1].equals("zombie"));
		if (start == null)
			throw new CommandError("unknown structure " + name);
		return "placed " + name + " at " + at + " starting in chunk " + start.m_163625_() + " (" + start.m_73602_().size() + " pieces)";
	}

	/** gamerule <name> [value]: reads or sets a game rule. */
	private String gamerule(String[] args) {
		String usage = "gamerule <name> [value]";
		GameRules.Key<?> key = GameRules.keys().get(arg(args, 1, usage));
		if (key == null)
			throw new CommandError("unknown game rule " + args[1] + " " + GameRules.keys().keySet());
		GameRules.Value<?> value = game.level.m_46469_().m_46170_(key);
		if (args.length > 2) {
			try {
				value.set(args[2]);
			} catch (IllegalArgumentException e) {
				throw new CommandError(e.getMessage());
			}
		}
		return "gamerule " + key + " is " + value;
	}

	private String time(String[] args) {
		// Only set is read, with day, night or a tick count. Vanilla's /time also has add and
		// query, the words noon and midnight, and values with d, s or t units.
		String usage = "time set <day|night|ticks>";
		if (!"set".equals(arg(args, 1, usage)))
			throw new CommandError("usage: " + usage);
		String value = arg(args, 2, usage);
		long time = switch (value) {
			case "day" -> 1000L;
			case "night" -> 13000L;
			default -> (long) number(value);
		};
		game.level.setDayTime(time);
		return "time set to " + time;
	}

	/**
	 * raid start: the player, with Bad Omen, begins a raid on the village of the nearest villager
	 * within 64 blocks (the omen is used up); raid wave: the latest raid brings its next wave.
	 */
	private String raid(String[] args) {
		String usage = "raid <start|wave>";
		switch (arg(args, 1, usage)) {
			case "start" -> {
				alive();
				MobEffectInstance omen = game.player.m_21124_(MobEffects.f_19594_);
				if (omen == null)
					throw new CommandError("the player has no Bad Omen");
				AbstractVillager villager = game.level.m_6443_(AbstractVillager.class, game.player.m_20191_().m_82400_(64.0D), v -> v.m_6084_()).stream()
						.min(java.util.Comparator.comparingDouble(v -> v.m_20280_(game.player))).orElseThrow(() -> new CommandError("no village near the player"));
				Raid raid = new Raid(villager.m_20183_(), game.level, omen.m_19564_() + 1);
				game.player.m_21195_(MobEffects.f_19594_);
				game.level.raids().add(raid);
				return "raid #" + raid.id() + " begun at " + raid.m_37780_() + " with Bad Omen " + raid.badOmenLevel() + ": " + raid.waves() + " waves";
			}
			case "wave" -> {
				if (game.level.raids().isEmpty())
					throw new CommandError("no raid has begun");
				Raid raid = game.level.raids().get(game.level.raids().size() - 1);
				if (raid.m_37771_() >= raid.waves())
					throw new CommandError("raid #" + raid.id() + " has no more waves");
				StringJoiner out = new StringJoiner(", ", "raid #" + raid.id() + " wave " + (raid.m_37771_() + 1) + ": ", "");
				for (Raider raider : raid.spawnNextWave())
					out.add(id(raider) + " #" + raider.m_19879_());
				return out.toString();
			}
			default -> throw new CommandError("usage: " + usage);
		}
	}

	/** difficulty <peaceful|easy|normal|hard>: the world's difficulty, which a raid's wave count reads. */
	private String difficulty(String[] args) {
		// The name is required. Vanilla's /difficulty with no argument reports the current
		// difficulty.
		String name = arg(args, 1, "difficulty <peaceful|easy|normal|hard>");
		for (Difficulty difficulty : Difficulty.values())
			if (difficulty.name().toLowerCase(java.util.Locale.ROOT).equals(name)) {
				game.level.setDifficulty(difficulty);
				return "difficulty set to " + name;
			}
		throw new CommandError("unknown difficulty " + name + " (peaceful, easy, normal, hard)");
	}

	/** weather <clear|thunder>: there is no rain here, only whether a thunderstorm is on. */
	private String weather(String[] args) {
		// No duration is taken, unlike vanilla's /weather.
		String value = arg(args, 1, "weather <clear|thunder>");
		if (!value.equals("clear") && !value.equals("thunder"))
			throw new CommandError("usage: weather <clear|thunder>");
		game.level.setThundering(value.equals("thunder"));
		return "weather " + value;
	}
}
