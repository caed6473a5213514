// Stand-in for Minecraft's EntityType: category, size, name and the factory of its entities.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(MobCategory getCategory, float width, float height, String name, BiFunction<EntityType<T>, Level, T> factory) {
    public Component getDescription() { return Component.literal(name); }
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }
    public T create(Level level, EntitySpawnRequest request) { return create(level, request.reason()); }
}
