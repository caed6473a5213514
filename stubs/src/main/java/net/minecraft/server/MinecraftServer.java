// Stand-in for the integrated server: its level and its one player.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level, java.util.UUID.randomUUID());

    public void execute(Runnable task) { task.run(); }
}
