/*
 * Declares the mod entry point and the id both event subscribers use.
 */
package com.pelnebex.mobmasherconduitcompat;

import net.neoforged.fml.common.Mod;

@Mod(MobMasherConduitCompat.MOD_ID)
public final class MobMasherConduitCompat {
    public static final String MOD_ID = "mobmasherconduitcompat";
}
