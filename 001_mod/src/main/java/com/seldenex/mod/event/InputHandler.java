/*
 * Turns client clicks into carry requests sent to the server. A sneaking attack with both hands
 * empty on an allowed entity asks to pick it up. A sneaking use on a block while carrying asks to
 * place at that block face. Any other case passes to vanilla, and sent requests return FAIL so the
 * normal action is cancelled.
 */
package com.seldenex.mod.event;

import com.seldenex.mod.carry.CarryableEntities;
import com.seldenex.mod.client.ClientCarryState;
import com.seldenex.mod.network.ModPacketsC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;

public final class InputHandler {
    private InputHandler() {
    }

    public static void register() {
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // The callbacks can also fire for non-local players, and those pass untouched so that
            // only this client sends packets.
            if (!(player instanceof LocalPlayer localPlayer)) {
                return InteractionResult.PASS;
            }
            if (hand != InteractionHand.MAIN_HAND || !localPlayer.isShiftKeyDown()) {
                return InteractionResult.PASS;
            }
            // Blocks a second pickup and shows a notice, before the empty-hands check.
            if (ClientCarryState.isCarrying()) {
                localPlayer.sendOverlayMessage(Component.translatable("message.seldenex.already_carrying"));
                return InteractionResult.FAIL;
            }
            // Held items or a disallowed entity fall through to a normal attack.
            if (!localPlayer.getMainHandItem().isEmpty() || !localPlayer.getOffhandItem().isEmpty() || !CarryableEntities.isAllowed(entity)) {
                return InteractionResult.PASS;
            }

            ClientPlayNetworking.send(new ModPacketsC2S.PickupEntityC2SPacket(entity.getId()));
            return InteractionResult.FAIL;
        });

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (!(player instanceof LocalPlayer localPlayer)) {
                return InteractionResult.PASS;
            }
            if (hand != InteractionHand.MAIN_HAND || !localPlayer.isShiftKeyDown() || !ClientCarryState.isCarrying()) {
                return InteractionResult.PASS;
            }

            // Sends the clicked block position and face. The server decides where the entity goes.
            ClientPlayNetworking.send(new ModPacketsC2S.PlaceObjectC2SPacket(hitResult.getBlockPos(), hitResult.getDirection()));
            return InteractionResult.FAIL;
        });
    }
}
