// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final BlockRegistry BLOCK = new BlockRegistry();

    public static final class BlockRegistry {
        /**
         * Makes a new Block for any id, so an unknown id never falls back to air as in Minecraft's
         * block registry.
         */
        public Block get(ResourceLocation id) {
            return new Block(id);
        }

        public ResourceLocation getKey(Block block) {
            return block.id();
        }
    }
}
