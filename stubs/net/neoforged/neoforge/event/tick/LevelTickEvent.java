// Stand-in for NeoForge.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    public static class Post extends LevelTickEvent {
        private final Object level;

        public Post(Object level) {
            this.level = level;
        }

        /**
         * Returns Object, so callers must cast it, where NeoForge's returns the Level.
         */
        public Object getLevel() {
            return level;
        }
    }
}
