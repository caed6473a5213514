/*
 * Passes every server player who logs out to CarryDataStorage.onPlayerDisconnect, so stored carry
 * data can react to the disconnect.
 */
package com.seldenex.mod.event;

import com.seldenex.mod.storage.CarryDataStorage;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "seldenex")
public final class SeldeNexEvents {
    private SeldeNexEvents() {}

    @SubscribeEvent
    static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // The pattern match supplies the ServerPlayer type that the storage method takes.
        if (event.getEntity() instanceof ServerPlayer player) {
            CarryDataStorage.onPlayerDisconnect(player);
        }
    }
}
