// Stand-in for FancyModLoader.
package net.neoforged.fml.common;

/**
 * Not kept at runtime, unlike FML's.
 */
public @interface Mod {
    String value();
}
