/*
 * Declares the Plunderer entity type, the cutlass and the Plunderer spawn egg in deferred
 * registers. register attaches both registers to the mod bus, after which the RegistryObjects
 * resolve and PlundererModEvents can use them.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.mcreator.thestrongvindicator.item.CutlassItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PlundererRegistry {
	public static final String MODID = "the_strong_vindicator";
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

	/**
	 * The supplier builds the type only when the entity register fires.
	 */
	public static final RegistryObject<EntityType<PlundererEntity>> PLUNDERER = ENTITIES.register("plunderer", () -> EntityType.Builder.<PlundererEntity>m_20704_(PlundererEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 2.0f).m_20702_(8).m_20712_("plunderer"));

	/**
	 * CutlassItem::new serves as the supplier, so CutlassItem must have a no-argument constructor.
	 */
	public static final RegistryObject<Item> CUTLASS = ITEMS.register("cutlass", CutlassItem::new);
	/**
	 * The RegistryObject is passed as the egg's entity supplier, so the type is looked up after
	 * registration rather than at this point.
	 */
	public static final RegistryObject<Item> PLUNDERER_SPAWN_EGG = ITEMS.register(
			"plunderer_spawn_egg",
			() -> new ForgeSpawnEggItem(PLUNDERER, 0x2B3A67, 0xC9A227, new Item.Properties())
	);

	/**
	 * Call this once with the mod bus during construction. Without it none of the three entries
	 * exist, and their get() calls fail.
	 */
	public static void register(IEventBus bus) {
		ENTITIES.register(bus);
		ITEMS.register(bus);
	}
}
