// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class Capabilities {
    public static final class ItemHandler {
        /**
         * A plain map from block to one provider, where NeoForge uses a capability object queried
         * through the level.
         */
        public static final Map<Block, RegisterCapabilitiesEvent.Provider> BLOCK = new HashMap<>();
    }
}
