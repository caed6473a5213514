/*
 * Feeds server carry packets into ClientCarryState. An update packet stores the carried entity,
 * and a clear packet empties it.
 */
package com.seldenex.mod.client.network;

import com.seldenex.mod.client.ClientCarryState;
import com.seldenex.mod.network.ModPacketsS2C;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class ModPacketsS2CClient {
    private ModPacketsS2CClient() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(
                ModPacketsS2C.UpdateCarriedObjectS2CPacket.TYPE,
                (payload, context) -> context.client().execute(() ->
                        ClientCarryState.updateCarriedEntity(payload.carriedEntity())
                )
        );
        ClientPlayNetworking.registerGlobalReceiver(
                ModPacketsS2C.ClearCarriedEntityS2CPacket.TYPE,
                (payload, context) -> context.client().execute(ClientCarryState::clear)
        );
    }
}
