// Stand-in for Minecraft's Player: the action bar, and reach measured from the eyes.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Reach uses fixed ranges of 3 and 4.5 and a fixed eye height of 1.62, where the game reads
 * attributes and the current pose.
 */
public abstract class Player extends LivingEntity {
    private static final double EYE_HEIGHT = 1.62, ENTITY_REACH = 3.0, BLOCK_REACH = 4.5;

    protected Player(Level level, UUID uuid) {
        super(EntityTypes.PLAYER, level);
        setUUID(uuid);
        setPos(0.5, 1.0, 0.5);
    }

    public void sendOverlayMessage(Component message) { Minecraft.getInstance().out.println("action bar: " + message.getString()); }
    public boolean canInteractWithEntity(AABB box, double buffer) { return reaches(box, ENTITY_REACH + buffer); }
    public boolean canInteractWithBlock(BlockPos pos, double buffer) { return reaches(new AABB(pos), BLOCK_REACH + buffer); }
    private boolean reaches(AABB box, double range) { return box.distanceToSqr(getX(), getY() + EYE_HEIGHT, getZ()) < range * range; }
}
