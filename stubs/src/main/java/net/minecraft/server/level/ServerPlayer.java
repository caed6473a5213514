// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

    /**
     * The name is fixed here; Minecraft uses the account's name.
     */
    public GameProfile getGameProfile() { return new GameProfile(getUUID(), "Player"); }
}
