// Stand-in for Minecraft's LivingEntityRenderer: submits the model, posts NeoForge's RenderPlayerEvent.Post for a
// player, then runs the Fabric mixins' TAIL handlers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LivingEntityRenderer {
    public void submit(LivingEntityRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraState) {
        submitNodeCollector.submitModel(state, poseStack);
        if (state instanceof AvatarRenderState avatar) {
            // Only Post is posted, with partial tick 1.0; NeoForge also posts a cancellable
            // RenderPlayerEvent.Pre before the model.
            NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post<>(avatar, poseStack, submitNodeCollector, 1.0F));
        }
        FabricLoaderImpl.tail(this, "submit", state, poseStack, submitNodeCollector, cameraState);
    }
}
