/*
 * Defines the two server-to-client payloads: one carries a possibly null snapshot of the carried
 * entity, and the other only signals that it was cleared. Both are registered and sent from the
 * network setup class. The update codec puts a presence flag ahead of the optional entity data, so
 * either state can travel in one packet.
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
        public static final CustomPacketPayload.Type<UpdateCarriedObjectS2CPacket> TYPE = new CustomPacketPayload.Type<>(
                Identifier.fromNamespaceAndPath("portablocos", "update_carried_object_s2c")
        );

        public static final StreamCodec<RegistryFriendlyByteBuf, UpdateCarriedObjectS2CPacket> STREAM_CODEC = StreamCodec.of(
                (buf, packet) -> {
                    // The boolean flag lets a null entity cross the wire. A null is written as a
                    // single false byte, and the entity's own serializer is never called.
                    buf.writeBoolean(packet.carriedEntity != null);
                    if (packet.carriedEntity != null) {
                        // The entity writes its own fields, and readFromPacket must read them back
                        // in the same order.
                        packet.carriedEntity.writeToPacket(buf);
                    }
                },
                buf -> new UpdateCarriedObjectS2CPacket(
                        buf.readBoolean() ? CarriedObject.CarriedEntity.readFromPacket(buf) : null
                )
        );

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * The record has no components, so every instance encodes identically and only its type
     * identifier matters.
     */
    public record ClearCarriedEntityS2CPacket() implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ClearCarriedEntityS2CPacket> TYPE = new CustomPacketPayload.Type<>(
                Identifier.fromNamespaceAndPath("portablocos", "clear_carried_entity_s2c")
        );

        /**
         * The writer emits no bytes and the reader consumes none, returning a fresh empty record.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ClearCarriedEntityS2CPacket> STREAM_CODEC = StreamCodec.of(
                (buf, packet) -> {},
                buf -> new ClearCarriedEntityS2CPacket()
        );

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
