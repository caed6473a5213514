// Stand-in for NeoForge's PayloadRegistrar: codecs per direction, and the server's receivers.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PayloadRegistrar {
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Connection.SERVERBOUND.put(type, codec);
        // As on the client side, the handler's context only carries the player.
        Connection.SERVER_RECEIVERS.put(type, (payload, player) -> handler.handle((T) payload, () -> player));
    }

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        Connection.CLIENTBOUND.put(type, codec);
    }
}
