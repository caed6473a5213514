// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // A second receiver for a type replaces the first here; Fabric API refuses it, returning
        // false.
        Connection.CLIENT_RECEIVERS.put(type, (payload, player) -> handler.receive((T) payload, new Context(Minecraft.getInstance())));
    }

    public static void send(CustomPacketPayload payload) { Connection.sendToServer(payload); }

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }
}
