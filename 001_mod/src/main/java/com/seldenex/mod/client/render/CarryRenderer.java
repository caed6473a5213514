/*
 * Draws what the local player is carrying, using the entity that ClientCarryState holds for
 * display. A HUD line names the carried type. The first-person path is called from the held-item
 * renderer mixin, and the third-person path takes the player's render state. Both paths shrink the
 * entity to fit a size box, then share submitVisualEntity, which extracts a fresh render state and
 * freezes it into a still pose. The first-person path does nothing while no visual entity is held,
 * and the third-person path also draws nothing for avatars other than the local player.
 */
package com.seldenex.mod.client.render;

import com.seldenex.mod.SeldeNexMod;
import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.client.ClientCarryState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public final class CarryRenderer {
    /**
     * The first-person box is smaller than the third-person box because the entity sits just in
     * front of the camera.
     */
    private static final float FIRST_PERSON_MAX_HEIGHT = 0.52F;
    private static final float FIRST_PERSON_MAX_WIDTH = 0.58F;
    private static final float FIRST_PERSON_MAX_SCALE = 0.68F;
    private static final float THIRD_PERSON_MAX_HEIGHT = 0.86F;
    private static final float THIRD_PERSON_MAX_WIDTH = 0.78F;
    private static final float THIRD_PERSON_MAX_SCALE = 0.88F;

    private CarryRenderer() {
    }

    public static void register() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(SeldeNexMod.MOD_ID, "carried_entity"),
                CarryRenderer::renderHud
        );
    }

    /**
     * Draws text only while a player exists and a carried entity is known. It uses the carried
     * entity's type name, not the display entity.
     */
    private static void renderHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        CarriedObject.CarriedEntity carriedEntity = ClientCarryState.getCarriedEntity();
        if (minecraft.player == null || carriedEntity == null) {
            return;
        }

        Component message = Component.translatable("hud.seldenex.carrying", carriedEntity.entityType().getDescription());
        // Right-aligns the text 5 px from the right edge by subtracting its measured width, 15 px
        // above the bottom edge.
        int x = graphics.guiWidth() - 5 - minecraft.font.width(message);
        int y = graphics.guiHeight() - 15;
        graphics.text(minecraft.font, message, x, y, 0xFFFFFFFF, true);
    }

    public static void renderFirstPerson(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, float partialTick, int packedLight) {
        Entity visualEntity = ClientCarryState.getVisualEntity();
        if (visualEntity == null) {
            return;
        }

        float scale = calculateScale(visualEntity, FIRST_PERSON_MAX_HEIGHT, FIRST_PERSON_MAX_WIDTH, FIRST_PERSON_MAX_SCALE);
        poseStack.pushPose();
        // Moves the entity below and ahead of the view, in camera space, so it appears held in
        // front of the player.
        poseStack.translate(0.0F, -0.58F, -1.18F);
        poseStack.scale(scale, scale, scale);
        // A body rotation of 0 leaves the entity facing the same way as the camera-space pose, and
        // the camera state comes from the current frame.
        submitVisualEntity(visualEntity, partialTick, 0.0F, packedLight, poseStack, submitNodeCollector, currentCameraState());
        poseStack.popPose();
    }

    public static void renderThirdPerson(
            LivingEntityRenderState playerState,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            CameraRenderState cameraState
    ) {
        Minecraft minecraft = Minecraft.getInstance();
        // Only the local player's own avatar gets the entity, matched by entity id, because
        // ClientCarryState describes only this client's player.
        if (minecraft.player == null || !(playerState instanceof AvatarRenderState avatarState) || avatarState.id != minecraft.player.getId()) {
            return;
        }

        Entity visualEntity = ClientCarryState.getVisualEntity();
        if (visualEntity == null) {
            return;
        }

        float scale = calculateScale(visualEntity, THIRD_PERSON_MAX_HEIGHT, THIRD_PERSON_MAX_WIDTH, THIRD_PERSON_MAX_SCALE);
        float bodyRot = playerState.bodyRot;
        double angle = Math.toRadians(bodyRot);
        // Pushes the entity out by half its scaled width beyond a 0.45 base. A 0.6-wide entity at
        // scale 0.441 gives 0.45 + 0.6 * 0.441 * 0.5 ≈ 0.582.
        double distance = 0.45 + (visualEntity.getBbWidth() * scale) * 0.5;

        // Place the carried entity in front of the player's body, facing the same way
        poseStack.pushPose();
        poseStack.translate(-Math.sin(angle) * distance, 0.68, Math.cos(angle) * distance);
        poseStack.scale(scale, scale, scale);
        // This path gets no partial tick, so it reads one from the delta tracker, and the held
        // entity turns with the player's body.
        submitVisualEntity(visualEntity, minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(false), bodyRot, playerState.lightCoords, poseStack, submitNodeCollector, cameraState);
        poseStack.popPose();
    }

    /**
     * Picks the largest scale that keeps the entity inside the box, capped at maxScale. For a 1.95
     * tall, 0.6 wide entity in first person, min(0.52/1.95 ≈ 0.267, 0.58/0.6 ≈ 0.967) = 0.267. A
     * 0.5 × 0.5 entity reaches 1.04 and is capped at 0.68.
     */
    private static float calculateScale(Entity entity, float maxHeight, float maxWidth, float maxScale) {
        // Floors the sizes at 0.1 so a zero-size hitbox cannot divide by zero and blow up the
        // scale.
        float height = Math.max(entity.getBbHeight(), 0.1F);
        float width = Math.max(entity.getBbWidth(), 0.1F);
        return Math.min(maxScale, Math.min(maxHeight / height, maxWidth / width));
    }

    private static void submitVisualEntity(
            Entity entity,
            float partialTick,
            float bodyRot,
            int packedLight,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            CameraRenderState cameraState
    ) {
        EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        // Builds a fresh render state every call, then overrides fields so the copy draws as a
        // prop and not as a live entity.
        EntityRenderState renderState = dispatcher.extractEntity(entity, partialTick);
        // Uses the holder's light so the entity is lit like its surroundings on screen.
        renderState.lightCoords = packedLight;
        renderState.displayFireAnimation = false;
        // Turns off the outline, leashes and shadow, which would belong to the display copy's own
        // position and not to where it is drawn.
        renderState.outlineColor = 0;
        renderState.leashStates = null;
        renderState.shadowPieces.clear();
        // For living entities, head angles and walk speed are zeroed so they hold still. Only the
        // body follows the given rotation.
        if (renderState instanceof LivingEntityRenderState livingState) {
            livingState.bodyRot = bodyRot;
            livingState.yRot = 0.0F;
            livingState.xRot = 0.0F;
            livingState.walkAnimationSpeed = 0.0F;
        }
        // The offset is zero because the pose stack already carries the translation and scale.
        dispatcher.submit(renderState, cameraState, 0.0, 0.0, 0.0, poseStack, submitNodeCollector);
    }

    private static CameraRenderState currentCameraState() {
        return Minecraft.getInstance().gameRenderer.gameRenderState().levelRenderState.cameraRenderState;
    }
}
