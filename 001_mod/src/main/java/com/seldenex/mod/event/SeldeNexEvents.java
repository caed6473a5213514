/*
 * Forwards every server-side player disconnect to CarryDataStorage.onPlayerDisconnect, the only
 * server event hooked here.
 */
package com.seldenex.mod.event;

import com.seldenex.mod.storage.CarryDataStorage;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public final class SeldeNexEvents {
    private SeldeNexEvents() {
    }

    public static void register() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> CarryDataStorage.onPlayerDisconnect(handler.player));
    }
}
