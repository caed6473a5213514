/*
 * Draws the entity the local player is carrying, both in the first-person hand pass and on the
 * player model in third person, and adds a HUD line naming the carried entity's type. The HUD
 * reads ClientCarryState.getCarriedEntity, while both world passes read
 * ClientCarryState.getVisualEntity and do nothing when it is null. Each world pass sizes the
 * entity with calculateScale, then pushes a pose, translates and scales it. It then hands the
 * entity to submitVisualEntity, which extracts and adjusts a render state and submits it, and pops
 * the pose afterwards.
 */
package com.seldenex.mod.client.render;

import com.seldenex.mod.SeldeNexMod;
import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.client.ClientCarryState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = SeldeNexMod.MOD_ID, value = Dist.CLIENT)
public final class CarryRenderer {
    /**
     * Box limits for each view: the entity is shrunk until its bounding box fits the height and
     * width limits, and it is never drawn larger than the max scale.
     */
    private static final float FIRST_PERSON_MAX_HEIGHT = 0.52F;
    private static final float FIRST_PERSON_MAX_WIDTH = 0.58F;
    private static final float FIRST_PERSON_MAX_SCALE = 0.68F;
    private static final float THIRD_PERSON_MAX_HEIGHT = 0.86F;
    private static final float THIRD_PERSON_MAX_WIDTH = 0.78F;
    private static final float THIRD_PERSON_MAX_SCALE = 0.88F;

    private CarryRenderer() {
    }

    @SubscribeEvent
    static void registerGuiLayer(final RegisterGuiLayersEvent event) {
        // Registering above all other layers keeps the carrying text drawn over the rest of the
        // HUD.
        event.registerAboveAll(
                Identifier.fromNamespaceAndPath(SeldeNexMod.MOD_ID, "carried_entity"),
                CarryRenderer::renderHud
        );
    }

    private static void renderHud(final GuiGraphicsExtractor graphics, final DeltaTracker deltaTracker) {
        final Minecraft minecraft = Minecraft.getInstance();
        final CarriedObject.CarriedEntity carriedEntity = ClientCarryState.getCarriedEntity();
        if (minecraft.player == null || carriedEntity == null) {
            return;
        }

        final Component message = Component.translatable("hud.seldenex.carrying",
                carriedEntity.entityType().getDescription());
        // Right-aligns the text 5 pixels from the right edge and 15 pixels above the bottom, drawn
        // opaque white with a shadow.
        final int x = graphics.guiWidth() - minecraft.font.width(message) - 5;
        final int y = graphics.guiHeight() - 15;
        graphics.text(minecraft.font, message, x, y, 0xFFFFFFFF, true);
    }

    @SubscribeEvent
    static void renderFirstPerson(final RenderHandEvent event) {
        // The hand event fires per hand, so filtering to the main hand draws the entity once per
        // frame.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        final Entity visualEntity = ClientCarryState.getVisualEntity();
        if (visualEntity == null) {
            return;
        }

        final float scale = calculateScale(visualEntity, FIRST_PERSON_MAX_HEIGHT, FIRST_PERSON_MAX_WIDTH, FIRST_PERSON_MAX_SCALE);
        final PoseStack poseStack = event.getPoseStack();
        poseStack.pushPose();
        // Translating before scaling keeps this offset in unscaled units: 0.58 below and 1.18 in
        // front of the view.
        poseStack.translate(0.0F, -0.58F, -1.18F);
        poseStack.scale(scale, scale, scale);
        submitVisualEntity(visualEntity, event.getPartialTick(), 0.0F, event.getPackedLight(), poseStack,
                event.getSubmitNodeCollector());
        // Popping restores the pose stack the caller passed in, so later hand rendering is
        // unaffected.
        poseStack.popPose();
    }

    @SubscribeEvent
    static void renderThirdPerson(final RenderPlayerEvent.Post<?> event) {
        final Minecraft minecraft = Minecraft.getInstance();
        // This event fires for every rendered player, so the id check attaches the carried entity
        // only to the local player's model.
        if (minecraft.player == null || event.getRenderState().id != minecraft.player.getId()) {
            return;
        }

        final Entity visualEntity = ClientCarryState.getVisualEntity();
        if (visualEntity == null) {
            return;
        }

        final float scale = calculateScale(visualEntity, THIRD_PERSON_MAX_HEIGHT, THIRD_PERSON_MAX_WIDTH,
                THIRD_PERSON_MAX_SCALE);
        final float bodyRot = event.getRenderState().bodyRot;
        final double angle = Math.toRadians(bodyRot);
        // Keeps the entity's near edge about 0.45 blocks from the body: a 0.6-wide entity at scale
        // 0.88 gives 0.45 + 0.264 = 0.714.
        final double distance = 0.45D + visualEntity.getBbWidth() * scale * 0.5D;
        final PoseStack poseStack = event.getPoseStack();
        poseStack.pushPose();
        // (-sin, cos) of the body yaw points where the body faces; at bodyRot 0 the offset is (0,
        // 0.68, distance), straight along +Z.
        poseStack.translate(
                -Math.sin(angle) * distance,
                0.68D,
                Math.cos(angle) * distance
        );
        poseStack.scale(scale, scale, scale);
        submitVisualEntity(visualEntity, event.getPartialTick(), bodyRot, event.getRenderState().lightCoords, poseStack,
                event.getSubmitNodeCollector());
        poseStack.popPose();
    }

    private static float calculateScale(final Entity entity,
                                        final float maxHeight,
                                        final float maxWidth,
                                        final float maxScale) {
        // Clamping to 0.1 avoids dividing by zero for empty boxes. A 0.9-wide, 1.4-high entity in
        // first person gets min(0.68, 0.371, 0.644) = 0.371, while a 0.3 by 0.3 entity hits the
        // 0.68 cap.
        final float height = Math.max(entity.getBbHeight(), 0.1F);
        final float width = Math.max(entity.getBbWidth(), 0.1F);
        return Math.min(maxScale, Math.min(maxHeight / height, maxWidth / width));
    }

    private static void submitVisualEntity(final Entity entity,
                                           final float partialTick,
                                           final float bodyRot,
                                           final int packedLight,
                                           final PoseStack poseStack,
                                           final SubmitNodeCollector submitNodeCollector) {
        final Minecraft minecraft = Minecraft.getInstance();
        final EntityRenderDispatcher dispatcher = minecraft.getEntityRenderDispatcher();
        // A fresh state is extracted on every call, then overridden because the copy is drawn away
        // from its world position. It takes the caller's light, and fire, outline, leash and
        // shadow are removed.
        final EntityRenderState renderState = dispatcher.extractEntity(entity, partialTick);
        renderState.lightCoords = packedLight;
        renderState.displayFireAnimation = false;
        renderState.outlineColor = 0;
        renderState.leashStates = null;
        renderState.shadowPieces.clear();
        // Living entities follow the given body rotation, which is 0 in first person, and get
        // zeroed head angles and walk speed so they hold still.
        if (renderState instanceof LivingEntityRenderState livingState) {
            livingState.bodyRot = bodyRot;
            livingState.yRot = 0.0F;
            livingState.xRot = 0.0F;
            livingState.walkAnimationSpeed = 0.0F;
        }
        final CameraRenderState cameraState = minecraft.gameRenderer.gameRenderState().levelRenderState.cameraRenderState;
        // The offsets are zero because the pose stack already places and scales the entity.
        dispatcher.submit(renderState, cameraState, 0.0D, 0.0D, 0.0D, poseStack, submitNodeCollector);
    }
}
