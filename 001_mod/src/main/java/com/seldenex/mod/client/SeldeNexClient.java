/*
 * Client startup wires the carry feature together. It installs receivers that fill
 * ClientCarryState from server packets, the attack and use-block input hooks that request pickups
 * and placements, and the HUD element. On disconnect it clears the local carry state so it does
 * not survive into the next session.
 */
package com.seldenex.mod.client;

import com.seldenex.mod.client.network.ModPacketsS2CClient;
import com.seldenex.mod.client.render.CarryRenderer;
import com.seldenex.mod.event.InputHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public final class SeldeNexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModPacketsS2CClient.register();
        InputHandler.register();
        CarryRenderer.register();
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientCarryState.clear());
    }
}
