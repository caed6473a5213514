/*
 * Keeps each player's carried entity in a static concurrent map keyed by player UUID. It lives
 * only in memory, so it does not survive a server restart. setCarriedEntity also sends the new
 * state to that player's client, while disconnect only drops the entry.
 */
package com.seldenex.mod.storage;

import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.network.ModNetwork;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

/**
 * 服务端内存存储：玩家 UUID -> 搬运的生物
 */
public final class CarryDataStorage {

    private static final Map<UUID, CarriedObject.CarriedEntity> CARRIED_ENTITIES =
            new ConcurrentHashMap<>();

    private CarryDataStorage() {}

    public static void setCarriedEntity(ServerPlayer player, CarriedObject.CarriedEntity carriedEntity) {
        // Null means the player stops carrying: the entry is removed, and the packet is still
        // sent, with null.
        if (carriedEntity == null) {
            CARRIED_ENTITIES.remove(player.getUUID());
        } else {
            CARRIED_ENTITIES.put(player.getUUID(), carriedEntity);
        }
        // 同步到玩家客户端
        ModNetwork.sendUpdateCarriedObjectPacket(player, carriedEntity);
    }

    public static CarriedObject.CarriedEntity getCarriedEntity(ServerPlayer player) {
        return CARRIED_ENTITIES.get(player.getUUID());
    }

    public static boolean isCarrying(ServerPlayer player) {
        return CARRIED_ENTITIES.containsKey(player.getUUID());
    }

    /**
     * No packet is sent here, because the player is leaving.
     */
    public static void onPlayerDisconnect(ServerPlayer player) {
        CARRIED_ENTITIES.remove(player.getUUID());
    }
}
