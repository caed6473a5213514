/*
 * Defines the two client-to-server payloads, one asking to pick up an entity and one asking to
 * place the carried object against a block face. Each has an identifier in the "portablocos"
 * namespace, and its codec's write and read steps must mirror each other field by field.
 */
package com.seldenex.mod.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ModPacketsC2S {
    private ModPacketsC2S() {}

    public record PickupEntityC2SPacket(int entityId) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<PickupEntityC2SPacket> TYPE = new CustomPacketPayload.Type<>(
                Identifier.fromNamespaceAndPath("portablocos", "pickup_entity_c2s")
        );

        /**
         * The id is written as a VarInt, so small ids take fewer bytes; for example 300 needs two
         * bytes instead of four.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, PickupEntityC2SPacket> STREAM_CODEC = StreamCodec.of(
                (buf, packet) -> buf.writeVarInt(packet.entityId),
                buf -> new PickupEntityC2SPacket(buf.readVarInt())
        );

        /**
         * Fabric uses the returned TYPE to find the codec registered for this payload.
         */
        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public record PlaceObjectC2SPacket(BlockPos targetPos, Direction side) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<PlaceObjectC2SPacket> TYPE = new CustomPacketPayload.Type<>(
                Identifier.fromNamespaceAndPath("portablocos", "place_object_c2s")
        );

        /**
         * The position is written first and the side second, and the reader must consume them in
         * that same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, PlaceObjectC2SPacket> STREAM_CODEC = StreamCodec.of(
                (buf, packet) -> {
                    buf.writeBlockPos(packet.targetPos);
                    // writeEnum sends the ordinal, so both sides must agree on the order of
                    // Direction's constants.
                    buf.writeEnum(packet.side);
                },
                buf -> new PlaceObjectC2SPacket(buf.readBlockPos(), buf.readEnum(Direction.class))
        );

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
