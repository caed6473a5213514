/*
 * Sealed type for what a player carries, whose single variant holds an entity type and its saved
 * NBT. The variant writes itself as registry identifier then NBT, and readFromPacket reads those
 * two fields back in the same order.
 */
package com.seldenex.mod.carry;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public sealed interface CarriedObject permits CarriedObject.CarriedEntity {
    void writeToPacket(RegistryFriendlyByteBuf buffer);

    record CarriedEntity(EntityType<?> entityType, CompoundTag entityTag) implements CarriedObject {
        public CarriedEntity {
            entityType = Objects.requireNonNull(entityType, "entityType");
            // The tag is copied on the way in, so later edits by the caller cannot change the
            // stored state.
            entityTag = Objects.requireNonNull(entityTag, "entityTag").copy();
        }

        @Override
        public CompoundTag entityTag() {
            // Returns a fresh copy on each call, so edits such as ClientCarryState removing hurt
            // keys leave the stored tag intact.
            return entityTag.copy();
        }

        @Override
        public void writeToPacket(final RegistryFriendlyByteBuf buffer) {
            final Identifier id = Objects.requireNonNull(BuiltInRegistries.ENTITY_TYPE.getKey(entityType));
            // Write order must match readFromPacket: identifier first, then NBT.
            buffer.writeIdentifier(id);
            buffer.writeNbt(entityTag);
        }

        public static CarriedEntity readFromPacket(final RegistryFriendlyByteBuf buffer) {
            final Identifier id = buffer.readIdentifier();
            final EntityType<?> entityType = Objects.requireNonNull(BuiltInRegistries.ENTITY_TYPE.getValue(id),
                    () -> "Unknown entity type " + id);
            // A packet without NBT fails here instead of yielding a record with a null tag.
            final CompoundTag entityTag = Objects.requireNonNull(buffer.readNbt(), "Missing carried entity NBT");
            return new CarriedEntity(entityType, entityTag);
        }
    }
}
