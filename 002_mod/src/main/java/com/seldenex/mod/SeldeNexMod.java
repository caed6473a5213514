/*
 * Mod entry point registered under the seldenex id; constructing it only logs an initialization
 * message.
 */
package com.seldenex.mod;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(SeldeNexMod.MOD_ID)
public final class SeldeNexMod {
    public static final String MOD_ID = "seldenex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SeldeNexMod() {
        LOGGER.info("Initializing Mobs and Villager");
    }
}
