/*
 * Implements the mini house block. Placement is limited to columns of MAX_STACK, and a PART state
 * is recomputed from the houses directly above and below. A FACING state is set on placement and
 * carried through rotation and mirroring. Each block owns a MiniHouseBlockEntity, ticked only when
 * f_46443_ is false. On use the block has it refill, may agitate a night-time occupant, and passes
 * it to player.m_5893_. On removal it releases the occupant and drops the contents.
 */
package net.mcreator.thestrongvindicator.villiputian;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Mini-ház, amelyben Villiputianok laknak; legfeljebb hat rakható egymásra.
 */
public class MiniHouseBlock extends BaseEntityBlock {

    /**
     * Counts every house in one unbroken vertical column, including the one being placed.
     */
    public static final int MAX_STACK = 6;
    /** Éjjeli nyitáskor ekkora eséllyel zavarja fel a lakót. */
    public static final float OPEN_AGITATE_CHANCE = 0.5F;

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<HousePart> PART = EnumProperty.m_61587_("part", HousePart.class);

    public enum HousePart implements StringRepresentable {
        /**
         * The strings returned by m_7912_ are the values the PART property uses.
         */
        SINGLE("single"), BOTTOM("bottom"), MIDDLE("middle"), TOP("top");

        private final String name;

        HousePart(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }
    }

    public MiniHouseBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is NORTH and SINGLE; placement overwrites both, and neighbour updates on the
        // Y axis overwrite PART.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PART, HousePart.SINGLE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, PART);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    private static boolean isHouse(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_() instanceof MiniHouseBlock;
    }

    private static int countDown(BlockGetter level, BlockPos pos) {
        int n = 0;
        // Walks m_6625_(1), m_6625_(2) and so on while each position holds a MiniHouseBlock; the
        // MAX_STACK + 1 cap stops at 7, one past the limit, which is all the stack check needs.
        while (n < MAX_STACK + 1 && isHouse(level, pos.m_6625_(n + 1))) {
            n++;
        }
        return n;
    }

    private static int countUp(BlockGetter level, BlockPos pos) {
        int n = 0;
        // Same walk as countDown but through m_6630_ offsets, with the same cap of 7.
        while (n < MAX_STACK + 1 && isHouse(level, pos.m_6630_(n + 1))) {
            n++;
        }
        return n;
    }

    private static HousePart partFor(BlockGetter level, BlockPos pos) {
        // Only the two direct neighbours matter: a house below with none above yields TOP, and
        // none below with a house above yields BOTTOM.
        boolean below = isHouse(level, pos.m_7495_());
        boolean above = isHouse(level, pos.m_7494_());
        if (below && above) return HousePart.MIDDLE;
        if (below) return HousePart.TOP;
        if (above) return HousePart.BOTTOM;
        return HousePart.SINGLE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // legfeljebb hat ház rakható egymásra
        if (countDown(level, pos) + countUp(level, pos) + 1 > MAX_STACK) {
            return null;
        }
        return this.m_49966_()
                // a lehelyező játékos felé néz
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(PART, partFor(level, pos));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only neighbours on the Y axis can change PART, so only those recompute it; other
        // directions defer to the superclass.
        if (direction.m_122434_() == Direction.Axis.Y) {
            return state.m_61124_(PART, partFor(level, pos));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns; PART stays, since rotation does not change which houses lie above and
        // below.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MiniHouseBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returns null when f_46443_ is set, so no ticker exists then; otherwise m_152132_ gets
        // the registered MINI_HOUSE_BE type and a lambda that forwards to
        // MiniHouseBlockEntity.serverTick.
        if (level.f_46443_) return null;
        return m_152132_(blockEntityType, VilliputianRegistry.MINI_HOUSE_BE.get(),
                (tickLevel, tickPos, tickState, tickBlockEntity) ->
                        MiniHouseBlockEntity.serverTick(tickLevel, tickPos, tickState, tickBlockEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set this returns SUCCESS without touching the block entity; the work
        // below runs only when it is false.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (level.m_7702_(pos) instanceof MiniHouseBlockEntity house) {
            // új napon feltölti a készletet
            house.refillIfNewDay(level);
            // éjjel a bent lakó felzavarható
            if (house.hasOccupant() && MiniHouseBlockEntity.isNight(level)
                    && level.f_46441_.m_188501_() < OPEN_AGITATE_CHANCE) {
                house.agitateOccupant();
            }
            player.m_5893_(house);
        }
        // CONSUME is returned even when no MiniHouseBlockEntity is found at pos.
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (level instanceof ServerLevel serverLevel) {
            // onHouseBroken runs only on a ServerLevel, and before the superclass call.
            MiniHouseBlockEntity.onHouseBroken(serverLevel, pos, player);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Skipped when state.m_60713_ reports the new state's block as this one, for example on a
        // PART or FACING change, so state updates never release the occupant or drop the contents.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof MiniHouseBlockEntity house
                    && level instanceof ServerLevel serverLevel) {
                // a lakó kiszabadul, a tartalom kihull
                house.releaseOnBreak(serverLevel, pos);
                // The occupant is released before the contents drop, and both happen before
                // super.m_6810_, which for a BaseEntityBlock removes the block entity.
                Containers.m_19002_(level, pos, house);
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(state, level, pos, newState, moved);
    }
}
