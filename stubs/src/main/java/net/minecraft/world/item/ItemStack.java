// Stand-in for Minecraft's ItemStack: an item's name, or empty.
package net.minecraft.world.item;

public record ItemStack(String item) {
    public static final ItemStack EMPTY = new ItemStack("");

    public boolean isEmpty() { return item.isEmpty(); }
}
