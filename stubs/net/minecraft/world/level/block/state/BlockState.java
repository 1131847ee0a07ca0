// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block getBlock, Map<BooleanProperty, Boolean> values) {
    public Set<BooleanProperty> getProperties() {
        return values.keySet();
    }

    public boolean getValue(BooleanProperty property) {
        // A property the state lacks unboxes null and throws NullPointerException, where Minecraft
        // throws IllegalArgumentException.
        return values.get(property);
    }

    /**
     * Adds a property the state lacks instead of throwing as Minecraft does, and each call makes a
     * new state rather than reusing a shared one.
     */
    public BlockState setValue(BooleanProperty property, boolean value) {
        Map<BooleanProperty, Boolean> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(getBlock, copy);
    }
}
