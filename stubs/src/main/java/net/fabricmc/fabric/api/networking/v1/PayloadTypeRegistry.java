// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, for one direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;

import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record PayloadTypeRegistry(Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, ?>> codecs) {
    public static PayloadTypeRegistry serverboundPlay() { return new PayloadTypeRegistry(Connection.SERVERBOUND); }
    public static PayloadTypeRegistry clientboundPlay() { return new PayloadTypeRegistry(Connection.CLIENTBOUND); }
    /**
     * Registering a type twice overwrites its codec here; Fabric API throws instead.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) { codecs.put(type, codec); }
}
