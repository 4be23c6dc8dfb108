// Stand-in for Minecraft's Blocks (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these few blocks exist here, each set up with just a hardness (or air) and the default
 * stone sound; the public class defines every vanilla block, with its own sounds and other
 * properties.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().air()));
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
	public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
	public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
	public static final Block f_50652_ = register("cobblestone", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
	public static final Block f_50752_ = register("bedrock", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(-1.0F)));
	public static final Block f_50080_ = register("obsidian", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(50.0F)));
	public static final Block f_50680_ = register("bell", new BellBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5.0F)));
	public static final Block f_50618_ = register("barrel", new BarrelBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5F)));
	public static final Block f_50274_ = register("cobblestone_wall", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
	public static final Block f_50275_ = register("mossy_cobblestone_wall", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
	public static final Block f_152481_ = register("dirt_path", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.65F)));
	/** Blocks the stand-in knows only by the name the mod calls them. */
	public static final Block f_50076_ = register("f_50076_", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
	public static final Block f_50721_ = register("f_50721_", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(50.0F)));
	public static final Block f_50723_ = register("f_50723_", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(50.0F)));
	public static final Block f_50075_ = register("f_50075_", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));

	private static Block register(String name, Block block) {
		return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(name), block);
	}
}
