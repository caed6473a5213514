/*
 * Startup entry point for both sides: it registers the mod's network payloads before the server
 * disconnect hook, then logs one startup message.
 */
package com.seldenex.mod;

import com.seldenex.mod.event.SeldeNexEvents;
import com.seldenex.mod.network.ModNetwork;
import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

public final class SeldeNexMod implements ModInitializer {
    /**
     * Namespace for this mod's identifiers, such as the HUD element id registered in
     * CarryRenderer.
     */
    public static final String MOD_ID = "portablocos";
    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        ModNetwork.register();
        SeldeNexEvents.register();
        SeldeNexMod.LOGGER.info("Initializing Mobs & Villagers Up!");
    }
}
