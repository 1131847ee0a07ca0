// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /**
     * Corners are used in the order given, so a from coordinate above the matching to coordinate
     * gives an empty stream; Minecraft takes the min and max on each axis.
     */
    public static Stream<BlockPos> betweenClosedStream(BlockPos from, BlockPos to) {
        return IntStream.rangeClosed(from.x, to.x).boxed()
                .flatMap(x -> IntStream.rangeClosed(from.y, to.y).boxed()
                        .flatMap(y -> IntStream.rangeClosed(from.z, to.z).mapToObj(z -> new BlockPos(x, y, z))));
    }
}
