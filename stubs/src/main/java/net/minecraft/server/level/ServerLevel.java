// Stand-in for Minecraft's ServerLevel: solid flat ground (every block at y <= 0) and a loaded area of 64 x 64 blocks.
package net.minecraft.server.level;

import java.util.LinkedHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private static final int LOADED_RADIUS = 32;

    public ServerLevel() { super(new LinkedHashMap<>()); }

    public boolean hasChunkAt(BlockPos pos) { return Math.max(Math.abs(pos.getX() + 0.5), Math.abs(pos.getZ() + 0.5)) < LOADED_RADIUS; }
    /**
     * Only the ground counts here; Minecraft also checks other blocks, the world border and solid
     * entities such as boats.
     */
    public boolean noCollision(Entity entity) { return entity.getBoundingBox().minY() >= 1.0; }

    public boolean addFreshEntity(Entity entity) {
        return entities.values().stream().noneMatch(other -> other.getUUID().equals(entity.getUUID())) && entities.put(entity.getId(), entity) == null;
    }

    public void playSound(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        Minecraft.getInstance().out.println("sound: " + sound + " at " + pos);
    }
}
