// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // A second receiver for a type replaces the first here; Fabric API refuses it, returning
        // false.
        Connection.SERVER_RECEIVERS.put(type, (payload, player) -> handler.receive((T) payload, new Context(Minecraft.getInstance().server, (ServerPlayer) player)));
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) { Connection.sendToClient(player, payload); }

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, ServerPlayer player) {
    }
}
