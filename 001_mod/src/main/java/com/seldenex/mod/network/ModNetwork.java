/*
 * Sets up the mod's network channel by registering two client-to-server and two server-to-client
 * payload types with Fabric, then attaching server receivers for the pickup and place requests.
 * Each receiver passes its work to ServerCarryHandler on the server thread. The two send helpers
 * push carried-entity state back to one player. register must run before either helper is used,
 * because Fabric can only send payload types it has registered.
 */
package com.seldenex.mod.network;

import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.server.ServerCarryHandler;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public final class ModNetwork {
    private ModNetwork() {
    }

    /**
     * Registers each payload type together with its codec before the receivers are bound to those
     * types.
     */
    public static void register() {
        PayloadTypeRegistry.serverboundPlay().register(ModPacketsC2S.PickupEntityC2SPacket.TYPE, ModPacketsC2S.PickupEntityC2SPacket.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ModPacketsC2S.PlaceObjectC2SPacket.TYPE, ModPacketsC2S.PlaceObjectC2SPacket.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(ModPacketsS2C.UpdateCarriedObjectS2CPacket.TYPE, ModPacketsS2C.UpdateCarriedObjectS2CPacket.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(ModPacketsS2C.ClearCarriedEntityS2CPacket.TYPE, ModPacketsS2C.ClearCarriedEntityS2CPacket.STREAM_CODEC);

        // Receivers are called off the main thread, so execute defers the handler to the server
        // thread where the level can be touched. The player and level come from the connection
        // context, and only the entity id comes from the client.
        ServerPlayNetworking.registerGlobalReceiver(ModPacketsC2S.PickupEntityC2SPacket.TYPE,
                (payload, context) -> context.server().execute(() -> ServerCarryHandler.tryPickupEntity(context.player(), context.player().level(), payload.entityId()))
        );

        // Like pickup, only the target position and side are read from the payload, and the acting
        // player comes from the context.
        ServerPlayNetworking.registerGlobalReceiver(ModPacketsC2S.PlaceObjectC2SPacket.TYPE,
                (payload, context) -> context.server().execute(() -> ServerCarryHandler.tryPlaceObject(context.player(), context.player().level(), payload.targetPos(), payload.side()))
        );
    }

    /**
     * carriedEntity may be null, because the update codec writes a presence flag before the entity
     * data.
     */
    public static void sendUpdateCarriedObjectPacket(ServerPlayer player, CarriedObject.CarriedEntity carriedEntity) {
        ServerPlayNetworking.send(player, new ModPacketsS2C.UpdateCarriedObjectS2CPacket(carriedEntity));
    }

    /**
     * The clear packet carries no data, so the payload type alone tells the client to drop its
     * carried entity.
     */
    public static void sendClearCarriedEntityPacket(ServerPlayer player) {
        ServerPlayNetworking.send(player, new ModPacketsS2C.ClearCarriedEntityS2CPacket());
    }
}
