// Stand-in for the client-server connection: a payload is encoded and decoded with its type's registered codec, then
// handed to its type's receiver on the other side.
package net.minecraft.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class Connection {
    public static final Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, ?>> SERVERBOUND = new HashMap<>(), CLIENTBOUND = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer<Object, Player>> SERVER_RECEIVERS = new HashMap<>(), CLIENT_RECEIVERS = new HashMap<>();

    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, SERVERBOUND, SERVER_RECEIVERS, Minecraft.getInstance().server.player);
    }

    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        // The player argument is ignored: the payload always goes to the one local client player.
        deliver(payload, CLIENTBOUND, CLIENT_RECEIVERS, Minecraft.getInstance().player);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(CustomPacketPayload payload, Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, ?>> codecs,
                                Map<CustomPacketPayload.Type<?>, BiConsumer<Object, Player>> receivers, Player receiver) {
        StreamCodec<RegistryFriendlyByteBuf, Object> codec = (StreamCodec<RegistryFriendlyByteBuf, Object>) codecs.get(payload.type());
        BiConsumer<Object, Player> receive = receivers.get(payload.type());
        if (codec == null || receive == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        // The receiver runs before send returns, on the sender's thread; a real connection
        // delivers later through Netty.
        receive.accept(codec.decode(buffer), receiver);
    }
}
