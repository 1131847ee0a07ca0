/*
 * Gives blocks registered as mob_grinding_utils "saw" and "fan" the NeoForge block item-handler
 * capability during mod-bus capability registration. Each lookup passes the block entity and the
 * queried face to createHandler, which exposes the entity's sided inventory for that face, using
 * UP when no face is given. Block entities that are not a WorldlyContainer get no handler.
 */
package com.pelnebex.mobmasherconduitcompat;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

@EventBusSubscriber(modid = MobMasherConduitCompat.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public final class ItemConduitCompatHandler {
    private ItemConduitCompatHandler() {
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        registerInventoryBlock(event, "saw");
        registerInventoryBlock(event, "fan");
    }

    private static void registerInventoryBlock(RegisterCapabilitiesEvent event, String blockName) {
        ResourceLocation blockId = ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", blockName);
        Block block = BuiltInRegistries.BLOCK.get(blockId);
        event.registerBlock(
                Capabilities.ItemHandler.BLOCK,
                (level, position, state, blockEntity, side) -> createHandler(blockEntity, side),
                block
        );
    }

    private static SidedInvWrapper createHandler(BlockEntity blockEntity, Direction side) {
        if (blockEntity instanceof WorldlyContainer container) {
            // A capability query may come without a face; mapping null to UP keeps the wrapper on
            // a concrete face, so those queries see the slots the container allows from above.
            Direction safeSide = side == null ? Direction.UP : side;
            return new SidedInvWrapper(container, safeSide);
        }
        // A null result means the block exposes no item handler at this position.
        return null;
    }
}
