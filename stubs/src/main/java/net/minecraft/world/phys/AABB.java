// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = Math.max(Math.max(minX - x, x - maxX), 0.0), dy = Math.max(Math.max(minY - y, y - maxY), 0.0), dz = Math.max(Math.max(minZ - z, z - maxZ), 0.0);
        return dx * dx + dy * dy + dz * dz;
    }
}
