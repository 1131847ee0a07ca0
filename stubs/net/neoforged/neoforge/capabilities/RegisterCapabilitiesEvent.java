// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /**
     * A later provider for the same block replaces the earlier one, while NeoForge keeps several
     * and tries them in order.
     */
    public void registerBlock(Map<Block, Provider> capability, Provider provider, Block... blocks) {
        for (Block block : blocks) {
            capability.put(block, provider);
        }
    }

    public interface Provider {
        Object getCapability(Object level, Object position, Object state, BlockEntity blockEntity, Direction side);
    }
}
