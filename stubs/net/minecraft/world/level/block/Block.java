// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

/**
 * Equal by id here, unlike Minecraft, where each block is one shared instance.
 */
public record Block(ResourceLocation id) {
    public static final int UPDATE_ALL = 3;
}
