// Stand-in for NeoForge's RegisterClientPayloadHandlersEvent.
package net.neoforged.neoforge.client.network.event;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class RegisterClientPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        // The handler's context here only yields the receiving player, far less than NeoForge's
        // IPayloadContext offers.
        Connection.CLIENT_RECEIVERS.put(type, (payload, player) -> handler.handle((T) payload, () -> player));
    }
}
