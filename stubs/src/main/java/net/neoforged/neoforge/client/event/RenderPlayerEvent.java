// Stand-in for NeoForge's RenderPlayerEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public interface RenderPlayerEvent {
    class Post<S extends AvatarRenderState> extends net.neoforged.bus.api.Event {
        private final S renderState;
        private final PoseStack poseStack;
        private final SubmitNodeCollector submitNodeCollector;
        private final float partialTick;

        public Post(S renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, float partialTick) {
            this.renderState = renderState;
            this.poseStack = poseStack;
            this.submitNodeCollector = submitNodeCollector;
            this.partialTick = partialTick;
        }

        public S getRenderState() { return renderState; }
        public PoseStack getPoseStack() { return poseStack; }
        public SubmitNodeCollector getSubmitNodeCollector() { return submitNodeCollector; }
        public float getPartialTick() { return partialTick; }
    }
}
