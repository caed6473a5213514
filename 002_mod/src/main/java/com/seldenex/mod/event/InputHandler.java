/*
 * Client-side input hooks that turn gestures into carry requests for the server. Sneak-attacking
 * an entity with both hands empty sends a pickup request. Sneak-right-clicking a block while
 * carrying sends a place request. Both handlers read the shared ClientCarryState, which is reset
 * on logout so it never outlives the connection.
 */
package com.seldenex.mod.event;

import com.seldenex.mod.carry.CarryableEntities;
import com.seldenex.mod.client.ClientCarryState;
import com.seldenex.mod.network.ModPacketsC2S;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Registered only on the physical client, because the handlers use the Minecraft singleton and
 * LocalPlayer.
 */
@EventBusSubscriber(modid = "seldenex", value = Dist.CLIENT)
public final class InputHandler {
    private InputHandler() {}

    @SubscribeEvent
    static void onInteractionKeyMappingTriggered(InputEvent.InteractionKeyMappingTriggered event) {
        // Only the attack binding matters here, so use and pick-block presses pass through
        // untouched.
        if (!event.isAttack()) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // If the player isn't sneaking or the crosshair isn't on an entity, the vanilla attack
        // goes ahead as normal.
        if (player == null || !player.isShiftKeyDown() || !(minecraft.hitResult instanceof EntityHitResult hitResult)) {
            return;
        }
        // While something is already carried, a sneak-attack on an entity is swallowed with an
        // overlay message. This stops the target from being hit instead.
        if (ClientCarryState.isCarrying()) {
            player.sendOverlayMessage(Component.translatable("message.seldenex.already_carrying"));
            event.setSwingHand(false);
            event.setCanceled(true);
            return;
        }
        // A held item in either hand means a normal attack, not a pickup.
        if (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty()) {
            return;
        }
        if (!CarryableEntities.isAllowed(hitResult.getEntity())) {
            return;
        }
        // Cancelling without a swing keeps the entity from being damaged. Only its network id is
        // sent, and the server handler decides the outcome.
        event.setSwingHand(false);
        event.setCanceled(true);
        ClientPacketDistributor.sendToServer(new ModPacketsC2S.PickupEntityC2SPacket(hitResult.getEntity().getId()));
    }

    @SubscribeEvent
    static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Filters out any instance of this event whose player is not the client-side LocalPlayer.
        if (!(event.getEntity() instanceof LocalPlayer)) {
            return;
        }
        // The event fires once per hand. Accepting only the main hand keeps a single click from
        // sending two place packets.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (!event.getEntity().isShiftKeyDown() || !ClientCarryState.isCarrying()) {
            return;
        }
        ClientPacketDistributor.sendToServer(new ModPacketsC2S.PlaceObjectC2SPacket(
            event.getHitVec().getBlockPos(),
            event.getHitVec().getDirection()));
        // Cancelling with SUCCESS stops the clicked block's own interaction and any item use for
        // this click.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    @SubscribeEvent
    static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientCarryState.clear();
    }
}
