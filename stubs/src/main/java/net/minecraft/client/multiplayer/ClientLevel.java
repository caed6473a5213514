// Stand-in for Minecraft's ClientLevel: it sees the integrated server's entities.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel(net.minecraft.server.level.ServerLevel server) { super(server.entities); }
}
