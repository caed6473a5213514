// Stand-in for Minecraft's TagValueOutput: the tag an entity saves to.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public record TagValueOutput(CompoundTag buildResult) {
    public static TagValueOutput createWithContext(ProblemReporter reporter, Object registries) { return new TagValueOutput(new CompoundTag()); }
}
