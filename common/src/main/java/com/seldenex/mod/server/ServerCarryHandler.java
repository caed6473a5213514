/*
 * Moves a living entity into a player's carry slot and back out into the world, on the server.
 * Pickup saves the entity to a tag without its position, rotation, motion, UUID, dimension and
 * portal cooldown, discards it, and records the tag in CarryDataStorage. Placement rebuilds a new
 * entity from that tag beside the clicked block face and gives it a new random UUID. The stored
 * tag is cleared only after the world accepts the entity. A failed check either shows an
 * action-bar message or returns silently.
 */
package com.seldenex.mod.server;

import com.seldenex.mod.SeldeNexMod;
import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.carry.CarryableEntities;
import com.seldenex.mod.network.ModNetwork;
import com.seldenex.mod.storage.CarryDataStorage;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

/**
 * 服务端玩家搬运逻辑：拾取、放置生物
 */
public final class ServerCarryHandler {

    private ServerCarryHandler() {}

    /**
     * A player holds at most one entity, so an existing carry is rejected before the hands, reach
     * or entity type are checked.
     */
    public static void tryPickupEntity(ServerPlayer player, ServerLevel level, int entityId) {
        if (CarryDataStorage.isCarrying(player)) {
            actionBar(player, "message.seldenex.already_carrying");
            return;
        }

        if (!hasEmptyHands(player)) {
            return;
        }

        Entity entity = level.getEntity(entityId);
        if (entity == null || !entity.isAlive()) {
            return;
        }
        if (!player.canInteractWithEntity(entity.getBoundingBox(), 3.0D)) {
            return;
        }
        if (!CarryableEntities.isAllowed(entity)) {
            actionBar(player, "message.seldenex.cannot_carry");
            return;
        }

        // The tag and display name are read before discard(), while the entity is still live.
        CompoundTag entityTag = saveEntityData(entity);
        CarriedObject.CarriedEntity carriedEntity = new CarriedObject.CarriedEntity(entity.getType(), entityTag);
        Component entityName = entity.getDisplayName();

        entity.discard();
        // Storing the entity also sends the new carry state to the player's client.
        CarryDataStorage.setCarriedEntity(player, carriedEntity);

        player.sendOverlayMessage(Component.translatable("message.seldenex.picked_up", entityName));

        level.playSound(null, player.blockPosition(),
                SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.5F, 1.0F);

        SeldeNexMod.LOGGER.info("Player {} picked up entity {}",
                player.getGameProfile().name(), entityName.getString());
    }

    /**
     * The entity goes into the block next to the clicked face. For example, clicking the top of
     * (10,64,10) with side UP gives placePos (10,65,10), and the entity is centred at
     * (10.5,65,10.5).
     */
    public static void tryPlaceObject(ServerPlayer player, ServerLevel level, BlockPos targetPos, Direction side) {
        CarriedObject.CarriedEntity carriedEntity = CarryDataStorage.getCarriedEntity(player);
        if (carriedEntity == null) {
            actionBar(player, "message.seldenex.not_carrying");
            return;
        }

        if (!player.canInteractWithBlock(targetPos, 1.0D)) {
            return;
        }

        BlockPos placePos = targetPos.relative(side);
        // A target in an unloaded chunk is reported the same way as an obstructed space.
        if (!level.hasChunkAt(placePos)) {
            actionBar(player, "message.seldenex.space_obstructed");
            return;
        }

        Entity newEntity = carriedEntity.entityType().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        if (newEntity == null) {
            actionBar(player, "message.seldenex.spawn_failed");
            return;
        }
        loadEntityData(newEntity, carriedEntity.entityTag());
        // The UUID is set after loading, so the placed entity never takes an identifier from the
        // tag.
        newEntity.setUUID(UUID.randomUUID());
        newEntity.snapTo(placePos.getX() + 0.5D, placePos.getY(), placePos.getZ() + 0.5D,
                player.getYRot(), player.getXRot());

        // If the space is blocked or the spawn fails, the method returns before the carry is
        // cleared, so the player keeps the entity and can try another spot.
        if (!level.noCollision(newEntity)) {
            actionBar(player, "message.seldenex.space_obstructed");
            return;
        }
        if (!level.addFreshEntity(newEntity)) {
            actionBar(player, "message.seldenex.spawn_failed");
            return;
        }

        // Storage is cleared only after addFreshEntity succeeds. Passing null also sends an update
        // packet, so the client gets two messages here.
        CarryDataStorage.setCarriedEntity(player, null);
        ModNetwork.sendClearCarriedEntityPacket(player);

        player.sendOverlayMessage(Component.translatable("message.seldenex.placed",
                newEntity.getDisplayName()));
        level.playSound(null, placePos, SoundEvents.CHICKEN_EGG, SoundSource.PLAYERS, 1.0F, 1.0F);

        SeldeNexMod.LOGGER.info("Player {} placed entity {} at {}",
                player.getGameProfile().name(), newEntity.getDisplayName().getString(), placePos);
    }

    /**
     * Location and identity keys are stripped so the tag keeps only the entity's own state;
     * placement supplies position, rotation and UUID.
     */
    private static CompoundTag saveEntityData(Entity entity) {
        TagValueOutput output = TagValueOutput.createWithContext(
                ProblemReporter.DISCARDING, entity.registryAccess());
        entity.saveWithoutId(output);
        CompoundTag tag = output.buildResult();

        tag.remove("Pos");
        tag.remove("Rotation");
        tag.remove("Motion");
        tag.remove("UUID");
        tag.remove("Dimension");
        tag.remove("PortalCooldown");
        return tag;
    }

    private static void loadEntityData(Entity entity, CompoundTag tag) {
        // The entity loads from a copy, so the stored tag is not changed by loading.
        entity.load(TagValueInput.create(ProblemReporter.DISCARDING,
                entity.registryAccess(), tag.copy()));
    }

    /**
     * Pickup requires both the main hand and the off hand to be empty.
     */
    private static boolean hasEmptyHands(ServerPlayer player) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        return mainHand.isEmpty() && offHand.isEmpty();
    }

    private static void actionBar(ServerPlayer player, String translationKey) {
        player.sendOverlayMessage(Component.translatable(translationKey));
    }
}
