/*
 * Every fifth server tick, scans a box around each player for four mob_grinding_utils blocks and
 * brings each one's boolean "powered" state property in line with the redstone signal at its
 * position. On a mismatch, the new state is written and its update sent. The block entity's public
 * setActive(boolean), if it has one, is called reflectively, and the entity is marked changed.
 */
package com.pelnebex.mobmasherconduitcompat;

import java.lang.reflect.Method;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = MobMasherConduitCompat.MOD_ID)
public final class RedstoneRefreshHandler {
    private static final Set<ResourceLocation> SUPPORTED_BLOCKS = Set.of(
            ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", "saw"),
            ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", "fan"),
            ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", "entity_spawner"),
            ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", "xp_tap")
    );

    private RedstoneRefreshHandler() {
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        // Game time 100 gives 100 % 5 = 0, so the scan runs; 101 through 104 skip it.
        if (level.getGameTime() % 5L != 0L) {
            return;
        }

        level.players().forEach(player -> {
            BlockPos center = player.blockPosition();
            BlockPos minimum = center.offset(-24, -12, -24);
            BlockPos maximum = center.offset(24, 12, 24);

            // The bounds are inclusive, so each player costs 49 × 25 × 49 = 60,025 block lookups.
            // Where players' boxes overlap, a position is visited twice, but the second visit
            // returns early because its state already matches.
            BlockPos.betweenClosedStream(minimum, maximum).forEach(position -> checkMachine(level, position));
        });
    }

    private static void checkMachine(ServerLevel level, BlockPos position) {
        BlockState currentState = level.getBlockState(position);
        ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(currentState.getBlock());
        if (!SUPPORTED_BLOCKS.contains(blockId)) {
            return;
        }

        BooleanProperty poweredProperty = findPoweredProperty(currentState);
        if (poweredProperty == null) {
            return;
        }

        boolean receivingSignal = level.hasNeighborSignal(position);
        boolean currentlyPowered = currentState.getValue(poweredProperty);
        // Returning here when the property already matches the signal avoids a block update on
        // every scan.
        if (currentlyPowered == receivingSignal) {
            return;
        }

        BlockState newState = currentState.setValue(poweredProperty, receivingSignal);
        // UPDATE_ALL notifies neighbouring blocks and sends the change to clients.
        level.setBlock(position, newState, Block.UPDATE_ALL);

        // The block entity is read after setBlock, so it is the one at the position once the new
        // state is in place.
        BlockEntity blockEntity = level.getBlockEntity(position);
        setActiveWhenAvailable(blockEntity, receivingSignal);
        if (blockEntity != null) {
            blockEntity.setChanged();
        }
        level.sendBlockUpdated(position, currentState, newState, Block.UPDATE_ALL);
    }

    /**
     * Yields the first boolean property named "powered", or null if the state has none, which
     * makes checkMachine skip the block.
     */
    private static BooleanProperty findPoweredProperty(BlockState state) {
        return state.getProperties()
                .stream()
                .filter(property -> property instanceof BooleanProperty && property.getName().equals("powered"))
                .map(property -> (BooleanProperty) property)
                .findFirst()
                .orElse(null);
    }

    private static void setActiveWhenAvailable(BlockEntity blockEntity, boolean active) {
        if (blockEntity == null) {
            return;
        }

        try {
            // getMethod finds only public methods, inherited ones included. A missing method or a
            // failed call ends up in the catch, leaving the block entity's own flag unchanged
            // while the block state has already been updated.
            Method method = blockEntity.getClass().getMethod("setActive", boolean.class);
            method.invoke(blockEntity, active);
        } catch (ReflectiveOperationException ignored) {
            // Block entities without a usable setActive(boolean) are left as they are.
        }
    }
}
