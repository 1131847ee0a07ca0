// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public record ServerLevel(long getGameTime, List<ServerPlayer> players, Map<BlockPos, BlockState> blocks,
        Map<BlockPos, BlockEntity> blockEntities, Set<BlockPos> signals) {
    private static final BlockState AIR =
            new BlockState(new Block(ResourceLocation.fromNamespaceAndPath("minecraft", "air")), Map.of());

    public BlockState getBlockState(BlockPos position) {
        return blocks.getOrDefault(position, AIR);
    }

    /**
     * Flags are ignored and nothing else reacts to the change; the map must be mutable, or put
     * throws.
     */
    public void setBlock(BlockPos position, BlockState state, int flags) {
        blocks.put(position, state);
    }

    public BlockEntity getBlockEntity(BlockPos position) {
        return blockEntities.get(position);
    }

    /**
     * Only checks whether the position is in the given set, unlike Minecraft, which reads the
     * redstone power of the six neighbours.
     */
    public boolean hasNeighborSignal(BlockPos position) {
        return signals.contains(position);
    }

    /**
     * Empty here, whereas Minecraft sends the change to clients.
     */
    public void sendBlockUpdated(BlockPos position, BlockState oldState, BlockState newState, int flags) {
    }

    public record ServerPlayer(BlockPos blockPosition) {
    }
}
