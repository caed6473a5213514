// Stand-in for Minecraft's EntityRenderDispatcher: extracts an entity's render state and submits it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final LivingEntityRenderer livingEntityRenderer = new LivingEntityRenderer();

    public EntityRenderState extractEntity(Entity entity, float partialTick) {
        LivingEntityRenderState state = entity instanceof Player ? new AvatarRenderState() : new LivingEntityRenderState();
        if (state instanceof AvatarRenderState avatar) {
            avatar.id = entity.getId();
        }
        state.entityType = entity.getType();
        state.bodyRot = entity.getYRot();
        return state;
    }

    public void submit(EntityRenderState state, CameraRenderState cameraState, double x, double y, double z, PoseStack poseStack, SubmitNodeCollector collector) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        // Every entity goes to this one renderer; Minecraft's dispatcher picks the renderer
        // registered for each entity type.
        livingEntityRenderer.submit((LivingEntityRenderState) state, poseStack, collector, cameraState);
        poseStack.popPose();
    }
}
