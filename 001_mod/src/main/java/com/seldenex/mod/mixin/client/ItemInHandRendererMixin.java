/*
 * Hooks vanilla first-person hand rendering so the carried entity is submitted in the same pass,
 * with the same pose stack, collector and light the hands used. All placement and the checks for
 * carried state are left to CarryRenderer.
 */
package com.seldenex.mod.mixin.client;

import com.seldenex.mod.client.render.CarryRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
abstract class ItemInHandRendererMixin {
    /**
     * TAIL runs after the hands and held items are submitted, so the carried entity is added once
     * per frame after them.
     */
    @Inject(method = "submitHandsWithItems", at = @At("TAIL"))
    private void portablocos$renderCarriedEntity(
            float partialTick,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            LocalPlayer player,
            int packedLight,
            CallbackInfo callbackInfo
    ) {
        CarryRenderer.renderFirstPerson(poseStack, submitNodeCollector, partialTick, packedLight);
    }
}
