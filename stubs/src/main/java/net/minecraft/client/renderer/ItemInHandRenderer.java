// Stand-in for Minecraft's ItemInHandRenderer: posts NeoForge's RenderHandEvent for each hand, then runs the Fabric
// mixins' TAIL handlers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ItemInHandRenderer {
    /**
     * Draws neither arm nor item, unlike Minecraft's; only the two loaders' hooks run.
     */
    public void submitHandsWithItems(float partialTick, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, LocalPlayer player, int packedLight) {
        for (InteractionHand hand : InteractionHand.values()) {
            NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, poseStack, submitNodeCollector, partialTick, packedLight));
        }
        FabricLoaderImpl.tail(this, "submitHandsWithItems", partialTick, poseStack, submitNodeCollector, player, packedLight);
    }
}
