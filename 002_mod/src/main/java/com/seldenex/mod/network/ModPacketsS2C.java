/*
 * Defines the two server-to-client carry payloads. The update packet holds an optional
 * CarriedEntity, encoded as a presence boolean followed by the entity's own packet data. The clear
 * packet is empty and works purely as a signal.
 */
package com.seldenex.mod.network;

import com.seldenex.mod.carry.CarriedObject;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ModPacketsS2C {
    private ModPacketsS2C() {}

    public record UpdateCarriedObjectS2CPacket(CarriedObject.CarriedEntity carriedEntity) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<UpdateCarriedObjectS2CPacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("seldenex", "update_carried_object_s2c"));
        public static final StreamCodec<RegistryFriendlyByteBuf, UpdateCarriedObjectS2CPacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> {
                // The flag goes first so null can travel: a null entity encodes as one false
                // boolean and nothing else.
                buffer.writeBoolean(packet.carriedEntity != null);
                if (packet.carriedEntity != null) {
                    packet.carriedEntity.writeToPacket(buffer);
                }
            },
            buffer -> new UpdateCarriedObjectS2CPacket(buffer.readBoolean() ? CarriedObject.CarriedEntity.readFromPacket(buffer) : null));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public record ClearCarriedEntityS2CPacket() implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ClearCarriedEntityS2CPacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("seldenex", "clear_carried_entity_s2c"));
        /**
         * With no fields, the encoder writes nothing and the decoder just builds a new empty
         * instance.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ClearCarriedEntityS2CPacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> {},
            buffer -> new ClearCarriedEntityS2CPacket());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
