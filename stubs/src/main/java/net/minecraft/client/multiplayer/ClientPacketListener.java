// Stand-in for the client's side of the connection.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
