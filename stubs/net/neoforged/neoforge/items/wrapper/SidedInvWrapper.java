// Stand-in for NeoForge.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;

/**
 * Holds only the container and side, without the item handler methods of NeoForge's class.
 */
public record SidedInvWrapper(WorldlyContainer inv, Direction side) {
}
