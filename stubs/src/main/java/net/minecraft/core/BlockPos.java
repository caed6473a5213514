// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos relative(Direction side) { return new BlockPos(getX + side.x, getY + side.y, getZ + side.z); }
    /**
     * Minecraft's gives BlockPos{x=1, y=0, z=0} instead.
     */
    @Override public String toString() { return getX + " " + getY + " " + getZ; }
}
