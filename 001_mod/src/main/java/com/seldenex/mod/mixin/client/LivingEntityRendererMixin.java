/*
 * Hooks the end of LivingEntityRenderer.submit so that each call running to its end also hands the
 * same render state, pose stack, node collector and camera state to
 * CarryRenderer.renderThirdPerson, after the renderer's own submission.
 */
package com.seldenex.mod.mixin.client;

import com.seldenex.mod.client.render.CarryRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
abstract class LivingEntityRendererMixin {
    /**
     * TAIL injects before the method's final return only, so an early return inside submit skips
     * this call.
     */
    @Inject(method = "submit", at = @At("TAIL"))
    private void portablocos$renderCarriedEntity(
            LivingEntityRenderState state,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            CameraRenderState cameraState,
            CallbackInfo callbackInfo
    ) {
        CarryRenderer.renderThirdPerson(state, poseStack, submitNodeCollector, cameraState);
    }
}
