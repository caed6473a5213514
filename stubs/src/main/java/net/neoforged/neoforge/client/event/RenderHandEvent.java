// Stand-in for NeoForge's RenderHandEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;

/**
 * Unlike NeoForge's RenderHandEvent, which can be cancelled to skip drawing the hand, this stub
 * does not implement ICancellableEvent.
 */
public class RenderHandEvent extends net.neoforged.bus.api.Event {
    private final InteractionHand hand;
    private final PoseStack poseStack;
    private final SubmitNodeCollector submitNodeCollector;
    private final float partialTick;
    private final int packedLight;

    public RenderHandEvent(InteractionHand hand, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, float partialTick, int packedLight) {
        this.hand = hand;
        this.poseStack = poseStack;
        this.submitNodeCollector = submitNodeCollector;
        this.partialTick = partialTick;
        this.packedLight = packedLight;
    }

    public InteractionHand getHand() { return hand; }
    public PoseStack getPoseStack() { return poseStack; }
    public SubmitNodeCollector getSubmitNodeCollector() { return submitNodeCollector; }
    public float getPartialTick() { return partialTick; }
    public int getPackedLight() { return packedLight; }
}
