/*
 * Client-only subscriber that, when client payload handlers are registered, binds two
 * server-to-client packet types to ClientCarryState: one replaces the carried entity with the
 * packet's copy, the other clears it.
 */
package com.seldenex.mod.client.network;

import com.seldenex.mod.SeldeNexMod;
import com.seldenex.mod.client.ClientCarryState;
import com.seldenex.mod.network.ModPacketsS2C;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;

@EventBusSubscriber(modid = SeldeNexMod.MOD_ID, value = Dist.CLIENT)
public final class ModPacketsS2CClient {
    private ModPacketsS2CClient() {
    }

    @SubscribeEvent
    static void registerClientPayloadHandlers(final RegisterClientPayloadHandlersEvent event) {
        event.register(
                ModPacketsS2C.UpdateCarriedObjectS2CPacket.TYPE,
                (packet, context) -> ClientCarryState.updateCarriedEntity(packet.carriedEntity())
        );
        // Clearing also discards the client-side visual entity, so a later update rebuilds it from
        // fresh data.
        event.register(
                ModPacketsS2C.ClearCarriedEntityS2CPacket.TYPE,
                (packet, context) -> ClientCarryState.clear()
        );
    }
}
