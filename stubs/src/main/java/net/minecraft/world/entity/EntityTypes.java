// Stand-in for Minecraft's EntityTypes: those the mod names, a few ordinary mobs, and the player.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;

/**
 * Each mob type here builds a plain Mob through Mob::new, unlike the game, where each type makes
 * its own entity class; the player type has a null factory, so create throws rather than returning
 * null.
 */
public final class EntityTypes {
    public static final EntityType<Mob> ALLAY = mob("allay", MobCategory.CREATURE, 0.35F, 0.6F, "Allay");
    public static final EntityType<Mob> VILLAGER = mob("villager", MobCategory.MISC, 0.6F, 1.95F, "Villager");
    public static final EntityType<Mob> WANDERING_TRADER = mob("wandering_trader", MobCategory.CREATURE, 0.6F, 1.95F, "Wandering Trader");
    public static final EntityType<Mob> PIGLIN = mob("piglin", MobCategory.MONSTER, 0.6F, 1.95F, "Piglin");
    public static final EntityType<Mob> IRON_GOLEM = mob("iron_golem", MobCategory.MISC, 1.4F, 2.7F, "Iron Golem");
    public static final EntityType<Mob> SNOW_GOLEM = mob("snow_golem", MobCategory.MISC, 0.7F, 1.9F, "Snow Golem");
    public static final EntityType<Mob> COPPER_GOLEM = mob("copper_golem", MobCategory.MISC, 0.49F, 0.98F, "Copper Golem");
    public static final EntityType<Mob> COW = mob("cow", MobCategory.CREATURE, 0.9F, 1.4F, "Cow");
    public static final EntityType<Mob> PIG = mob("pig", MobCategory.CREATURE, 0.9F, 0.9F, "Pig");
    public static final EntityType<Mob> ZOMBIE = mob("zombie", MobCategory.MONSTER, 0.6F, 1.95F, "Zombie");
    public static final EntityType<Player> PLAYER = BuiltInRegistries.ENTITY_TYPE.register("player", new EntityType<>(MobCategory.MISC, 0.6F, 1.8F, "Player", null));

    public static void bootstrap() {
    }

    private static EntityType<Mob> mob(String id, MobCategory category, float width, float height, String name) {
        return BuiltInRegistries.ENTITY_TYPE.register(id, new EntityType<>(category, width, height, name, Mob::new));
    }
}
