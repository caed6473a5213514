/*
 * Decides whether an entity may be picked up: living, non-player, alive and not removed, and
 * either in a passive spawn category or on an explicit list of extra types.
 */
package com.seldenex.mod.carry;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;

public final class CarryableEntities {
    /**
     * Categories whose members all qualify; types in other categories, such as monsters, qualify
     * only through the extra list below.
     */
    private static final Set<MobCategory> NATURAL_FRIENDLY_CATEGORIES = Set.of(
            MobCategory.CREATURE,
            MobCategory.AMBIENT,
            MobCategory.AXOLOTLS,
            MobCategory.UNDERGROUND_WATER_CREATURE,
            MobCategory.WATER_CREATURE,
            MobCategory.WATER_AMBIENT);

    /**
     * Types accepted whatever their spawn category, consulted only when the category test fails.
     */
    private static final Set<EntityType<?>> ADDITIONAL_ALLOWED_TYPES = Set.of(
            EntityTypes.ALLAY,
            EntityTypes.VILLAGER,
            EntityTypes.WANDERING_TRADER,
            EntityTypes.PIGLIN,
            EntityTypes.IRON_GOLEM,
            EntityTypes.SNOW_GOLEM,
            EntityTypes.COPPER_GOLEM);

    private CarryableEntities() {
    }

    /**
     * A removed or dead entity is rejected even if its type is listed.
     */
    public static boolean isAllowed(final Entity entity) {
        return entity instanceof LivingEntity
                && !(entity instanceof Player)
                && entity.isAlive()
                && !entity.isRemoved()
                && (NATURAL_FRIENDLY_CATEGORIES.contains(entity.getType().getCategory())
                || ADDITIONAL_ALLOWED_TYPES.contains(entity.getType()));
    }
}
