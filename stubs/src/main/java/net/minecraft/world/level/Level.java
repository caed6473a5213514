// Stand-in for Minecraft's Level: its entities by id.
package net.minecraft.world.level;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;

/**
 * registryAccess returns only the entity type registry, not every registry.
 */
public abstract class Level {
    public final Map<Integer, Entity> entities;

    protected Level(Map<Integer, Entity> entities) { this.entities = entities; }

    public Entity getEntity(int id) { return entities.get(id); }
    public Object registryAccess() { return BuiltInRegistries.ENTITY_TYPE; }
}
