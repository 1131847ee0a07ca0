// Does NeoForge's part for this mod; main runs it as the example.
package com.pelnebex.mobmasherconduitcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import org.junit.Test;

public class MobMasherConduitCompatTest {
    /**
     * Shared by every test and by main, so the handlers registered below see each tick event and
     * the one capability registration posted when the class loads.
     */
    private static final IEventBus BUS = BusBuilder.builder().build();

    static {
        new MobMasherConduitCompat();
        BUS.register(ItemConduitCompatHandler.class);
        BUS.register(RedstoneRefreshHandler.class);
        // Posting this lets the registered handlers fill Capabilities.ItemHandler.BLOCK;
        // itemHandler needs a provider there for the saw block, since a missing one makes get
        // return null and the call throw.
        BUS.post(new RegisterCapabilitiesEvent());
    }

    public static class Saw extends BlockEntity implements WorldlyContainer {
        private boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    private final BlockPos sawPosition = new BlockPos(24, 76, -24);
    private final Saw saw = new Saw();
    /**
     * Block is a record, so this new mob_grinding_utils:saw block matches any map key built from
     * the same id.
     */
    private final BlockState sawState = new BlockState(
            new Block(ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", "saw")),
            Map.of(new BooleanProperty("powered"), false));

    private Object itemHandler(Direction side) {
        return Capabilities.ItemHandler.BLOCK.get(sawState.getBlock())
                .getCapability(null, sawPosition, sawState, saw, side);
    }

    /**
     * Each call builds a new level at the given time with one player, the saw's state in a mutable
     * map so the level can store a changed state, and a signal at the saw; the Saw object lives as
     * long as the test instance, so its flag carries over between calls within one test.
     */
    private boolean activeAfterTick(long gameTime, BlockPos player) {
        BUS.post(new LevelTickEvent.Post(new ServerLevel(gameTime, List.of(new ServerLevel.ServerPlayer(player)),
                new HashMap<>(Map.of(sawPosition, sawState)), Map.of(sawPosition, saw), Set.of(sawPosition))));
        return saw.active;
    }

    @Test
    public void itemConduitsGetASidedHandlerOnTheSaw() {
        assertEquals(new SidedInvWrapper(saw, Direction.NORTH), itemHandler(Direction.NORTH));
        // A null side is expected to give the same wrapper as UP.
        assertEquals(new SidedInvWrapper(saw, Direction.UP), itemHandler(null));
    }

    @Test
    public void redstoneReachesTheSawEveryFifthTickNearAPlayer() {
        // Time 25 is also a multiple of five, so the only other difference from the passing case
        // below is the player at x -1 instead of 0.
        assertFalse(activeAfterTick(25, new BlockPos(-1, 64, 0)));
        // Tick 4, with the same player as the passing case, is expected to leave the saw inactive.
        assertFalse(activeAfterTick(4, new BlockPos(0, 64, 0)));
        assertTrue(activeAfterTick(5, new BlockPos(0, 64, 0)));
    }

    public static void main(String[] args) {
        MobMasherConduitCompatTest example = new MobMasherConduitCompatTest();
        System.out.println("Item handler from no side: " + example.itemHandler(null));
        System.out.println("Saw active after tick 5: " + example.activeAfterTick(5, new BlockPos(0, 64, 0)));
    }
}
