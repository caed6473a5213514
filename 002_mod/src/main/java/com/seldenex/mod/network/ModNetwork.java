/*
 * Registers the carry payloads and bridges them to server logic. The two client-to-server packets,
 * pickup and place, are unpacked and forwarded to ServerCarryHandler. The two server-to-client
 * packets are registered with type and codec only. The public send helpers are how server code
 * pushes carry-state updates to one player.
 */
package com.seldenex.mod.network;

import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.server.ServerCarryHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "seldenex")
public final class ModNetwork {
    private ModNetwork() {}

    @SubscribeEvent
    static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Payloads are grouped under version "1". Changing this string makes the two sides
        // disagree on the protocol.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
            ModPacketsC2S.PickupEntityC2SPacket.TYPE,
            ModPacketsC2S.PickupEntityC2SPacket.STREAM_CODEC,
            ModNetwork::handlePickupEntity);
        registrar.playToServer(
            ModPacketsC2S.PlaceObjectC2SPacket.TYPE,
            ModPacketsC2S.PlaceObjectC2SPacket.STREAM_CODEC,
            ModNetwork::handlePlaceObject);
        registrar.playToClient(
            ModPacketsS2C.UpdateCarriedObjectS2CPacket.TYPE,
            ModPacketsS2C.UpdateCarriedObjectS2CPacket.STREAM_CODEC);
        registrar.playToClient(
            ModPacketsS2C.ClearCarriedEntityS2CPacket.TYPE,
            ModPacketsS2C.ClearCarriedEntityS2CPacket.STREAM_CODEC);
    }

    private static void handlePickupEntity(ModPacketsC2S.PickupEntityC2SPacket packet, IPayloadContext context) {
        // Runs only when the sender is a ServerPlayer in a ServerLevel, which is what the handler
        // signature needs. Any other context is dropped silently. The entity id arrives from the
        // client as-is.
        if (context.player() instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
            ServerCarryHandler.tryPickupEntity(player, level, packet.entityId());
        }
    }

    private static void handlePlaceObject(ModPacketsC2S.PlaceObjectC2SPacket packet, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
            // The target block position and clicked face are forwarded exactly as the client
            // reported them from its hit result.
            ServerCarryHandler.tryPlaceObject(player, level, packet.targetPos(), packet.side());
        }
    }

    /**
     * Passing null is allowed: the packet codec encodes absence with a leading flag.
     */
    public static void sendUpdateCarriedObjectPacket(ServerPlayer player, CarriedObject.CarriedEntity carriedEntity) {
        PacketDistributor.sendToPlayer(player, new ModPacketsS2C.UpdateCarriedObjectS2CPacket(carriedEntity));
    }

    /**
     * The clear packet has no fields; its type alone tells the client to drop its carried entity.
     */
    public static void sendClearCarriedEntityPacket(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new ModPacketsS2C.ClearCarriedEntityS2CPacket());
    }
}
