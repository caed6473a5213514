// Stand-in for NeoForge's IPayloadContext: the receiving side's player.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    /**
     * Only player() exists here; NeoForge's context has more, such as enqueueWork.
     */
    net.minecraft.world.entity.player.Player player();
}
