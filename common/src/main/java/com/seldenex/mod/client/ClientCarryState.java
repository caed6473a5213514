/*
 * Keeps the local player's carried entity on the client and lazily builds a display-only entity
 * from it. Updates and clears discard the old display entity; getVisualEntity rebuilds it from
 * stored NBT on demand or after a level change, and moves it to the player on each call.
 */
package com.seldenex.mod.client;

import com.seldenex.mod.carry.CarriedObject;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.storage.TagValueInput;

public final class ClientCarryState {
    /**
     * Null means nothing is carried; isCarrying and getVisualEntity both key off this.
     */
    private static CarriedObject.CarriedEntity carriedEntity;
    private static Entity visualEntity;
    /**
     * Level the visual entity was built in, used to detect a world switch.
     */
    private static ClientLevel visualLevel;
    // Client-only visual entities count down from -1 so they never share an id with real entities.
    private static int nextVisualEntityId = -1;

    private ClientCarryState() {
    }

    public static CarriedObject.CarriedEntity getCarriedEntity() {
        return carriedEntity;
    }

    public static boolean isCarrying() {
        return carriedEntity != null;
    }

    public static void updateCarriedEntity(final CarriedObject.CarriedEntity updatedEntity) {
        // Discarded first so the next getVisualEntity call builds from the new data rather than
        // reusing the old entity.
        discardVisualEntity();
        carriedEntity = updatedEntity;
    }

    public static Entity getVisualEntity() {
        final Minecraft minecraft = Minecraft.getInstance();
        final ClientLevel level = minecraft.level;
        if (carriedEntity == null || level == null) {
            return null;
        }

        // An entity built for an earlier level must not be reused in a new one.
        if (visualLevel != null && visualLevel != level) {
            discardVisualEntity();
        }

        if (visualEntity == null) {
            visualEntity = createVisualEntity(level, carriedEntity);
            visualLevel = level;
        }

        if (visualEntity != null && minecraft.player != null) {
            // Placed at the player's position each call; the method returns null when the type
            // could not be created.
            visualEntity.setPos(minecraft.player.getX(), minecraft.player.getY(), minecraft.player.getZ());
        }

        return visualEntity;
    }

    private static Entity createVisualEntity(final ClientLevel level,
                                             final CarriedObject.CarriedEntity carried) {
        final Entity entity = carried.entityType().create(level,
                new EntitySpawnRequest(EntitySpawnReason.LOAD, true));
        if (entity == null) {
            return null;
        }

        // Post-decrement: the first entity gets -1, the next -2, and so on.
        entity.setId(nextVisualEntityId--);
        final CompoundTag visualTag = carried.entityTag();
        // Removed from the copy so a mob carried while hurt or dying is not shown in that state.
        visualTag.remove("HurtTime");
        visualTag.remove("DeathTime");
        entity.load(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), visualTag));
        clearVisualDamageState(entity);
        // Frozen, silent and invulnerable so the display copy cannot move, make sound or take
        // damage on its own.
        entity.noPhysics = true;
        entity.setSilent(true);
        entity.setInvulnerable(true);
        entity.setNoGravity(true);
        if (entity instanceof Mob mob) {
            mob.setNoAi(true);
        }
        return entity;
    }

    private static void clearVisualDamageState(final Entity entity) {
        entity.hurtMarked = false;
        entity.invulnerableTime = 0;
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.hurtTime = 0;
            livingEntity.hurtDuration = 0;
            livingEntity.deathTime = 0;
        }
    }

    public static void clear() {
        carriedEntity = null;
        discardVisualEntity();
    }

    private static void discardVisualEntity() {
        // Skips discarding an entity already removed; both fields are reset either way.
        if (visualEntity != null && !visualEntity.isRemoved()) {
            visualEntity.discard();
        }
        visualEntity = null;
        visualLevel = null;
    }
}
