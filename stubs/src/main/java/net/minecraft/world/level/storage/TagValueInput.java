// Stand-in for Minecraft's TagValueInput: the tag an entity loads from.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public record TagValueInput(CompoundTag tag) {
    public static TagValueInput create(ProblemReporter reporter, Object registries, CompoundTag tag) { return new TagValueInput(tag); }
}
