/*
 * Registers the Nemesis and Hero entity types and their spawn eggs through deferred registers,
 * gives both types one shared attribute set, and wires client rendering and gameplay event hooks.
 * register(bus) must run first: it attaches both deferred registers and the attribute listener,
 * and the RegistryObject.get() calls in every listener below only succeed after the registries
 * have been filled. The client subscriber binds renderers and the model layer, while the Forge-bus
 * subscriber keeps held riders on a Nemesis, hands hostile mobs one Hero-hunting goal and stops
 * friendly mobs from targeting Heroes.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.client.model.NemesisModel;
import net.mcreator.thestrongvindicator.client.renderer.HeroRenderer;
import net.mcreator.thestrongvindicator.client.renderer.NemesisRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NemesisRegistry {

	/**
	 * Serves both as the registry namespace for every entry here and as the modid in both
	 * subscriber annotations, so it must match the mod's declared id.
	 */
	public static final String MODID = "the_strong_vindicator";

	/**
	 * Entries added to these registers are only queued; nothing reaches the game registries until
	 * register(bus) attaches them to a bus.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
	public static final DeferredRegister<Item>         ITEMS    = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

	/** The Nemesis — The Strong Vindicator itself lives as an entity. */
	public static final RegistryObject<EntityType<NemesisEntity>> NEMESIS =
			ENTITIES.register("nemesis", () -> EntityType.Builder.m_20704_(NemesisEntity::new, MobCategory.MONSTER)
					.m_20699_(0.95f, 2.6f)
					.m_20702_(16)
					.m_20717_(2)
					.m_20712_(new ResourceLocation(MODID, "nemesis").toString()));

	/** The Hero — the foe of the Nemesis, hunted by hostile mobs. */
	public static final RegistryObject<EntityType<HeroEntity>> HERO =
			ENTITIES.register("hero", () -> EntityType.Builder.m_20704_(HeroEntity::new, MobCategory.MONSTER)
					.m_20699_(0.95f, 2.6f)
					.m_20702_(16)
					.m_20717_(2)
					.m_20712_(new ResourceLocation(MODID, "hero").toString()));

	/** Spawn eggs for the Nemesis and the Hero. */
	public static final RegistryObject<Item> NEMESIS_SPAWN_EGG =
			ITEMS.register("nemesis_spawn_egg", () -> new ForgeSpawnEggItem(NEMESIS, 0x2B2B2B, 0xFF2200, new Item.Properties()));
	/**
	 * The eggs take the RegistryObject rather than the entity type itself, so the type is looked
	 * up lazily once registration has happened; the two hex values are the egg's base and spot
	 * colours.
	 */
	public static final RegistryObject<Item> HERO_SPAWN_EGG =
			ITEMS.register("hero_spawn_egg", () -> new ForgeSpawnEggItem(HERO, 0x1E4FD8, 0xF2C230, new Item.Properties()));

	public static void register(IEventBus bus) {
		ENTITIES.register(bus);
		ITEMS.register(bus);
		// LOWEST priority makes this listener run after higher-priority listeners for the same
		// event, which is why putAttributes checks for attributes that are already present.
		bus.addListener(EventPriority.LOWEST, NemesisRegistry::onAttributes);
	}

	private static void onAttributes(EntityAttributeCreationEvent event) {
		// Both types receive the same attribute set, so changing NemesisEntity.createAttributes()
		// changes the Hero's stats as well.
		putAttributes(event, NEMESIS.get());
		putAttributes(event, HERO.get());
	}

	private static void putAttributes(EntityAttributeCreationEvent event, EntityType<? extends LivingEntity> type) {
		if (DefaultAttributes.m_22301_(type)) return; // already registered — idempotent
		try {
			// NemesisEntity.createAttributes() is shared with HeroEntity.
			event.put(type, NemesisEntity.createAttributes().m_22265_());
		} catch (IllegalStateException ignored) {
			// Attributes for this type were already supplied; skip.
		}
	}

	// ---- event wiring ----

	@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {

		@SubscribeEvent
		public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(NEMESIS.get(), NemesisRenderer::new);
			event.registerEntityRenderer(HERO.get(), HeroRenderer::new);
		}

		@SubscribeEvent
		public static void onLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
			// Only the Nemesis model layer is registered here; any renderer needing another layer
			// location would need its own registration.
			event.registerLayerDefinition(NemesisModel.LAYER_LOCATION, NemesisModel::createBodyLayer);
		}
	}

	@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ForgeEvents {

		/**
		 * A held victim cannot dismount a living Nemesis while the hold is active
		 * and the Nemesis is not releasing it.
		 */
		@SubscribeEvent
		public static void onMount(EntityMountEvent event) {
			// Only dismounts are blocked, and only while the Nemesis holds and is not releasing,
			// so a release clears the way for the rider to leave.
			if (event.isDismounting() && event.getEntityBeingMounted() instanceof NemesisEntity n
					&& n.m_6084_() && n.isHolding() && !n.isReleasing()) {
				event.setCanceled(true);
			}
		}

		/**
		 * Server side only: every mob hostile to players, other than a Hero, gets a
		 * single goal to hunt Heroes.
		 */
		@SubscribeEvent
		public static void onJoin(EntityJoinLevelEvent event) {
			if (event.getLevel().m_5776_()) {
				return;
			}
			Entity e = event.getEntity();
			if (e instanceof Mob mob && !(e instanceof HeroEntity)) {
				if (!HeroEntity.isHostileToPlayers(e)) {
					return;
				}
				// Checking the existing entries for a HunterGoal keeps the count at one per mob,
				// even when the same mob joins a level again, for example after being reloaded.
				boolean already = mob.f_21346_.m_148105_().stream()
						.anyMatch(w -> w.m_26015_() instanceof HeroEntity.HunterGoal);
				if (!already) {
					mob.f_21346_.m_25352_(2, new HeroEntity.HunterGoal(mob));
				}
			}
		}

		/**
		 * Friendly mobs never switch their target to a Hero.
		 */
		@SubscribeEvent
		public static void onChangeTarget(LivingChangeTargetEvent event) {
			// Only a change whose new target is a Hero is cancelled, so friendly mobs keep
			// targeting anything else as before.
			if (event.getNewTarget() instanceof HeroEntity && HeroEntity.isFriendlyMob(event.getEntity())) {
				event.setCanceled(true);
			}
		}
	}
}
