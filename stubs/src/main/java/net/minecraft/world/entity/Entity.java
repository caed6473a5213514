// Stand-in for Minecraft's Entity: type, id, UUID, place, name and flags, saved to and loaded from a tag.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static int lastId;
    private final EntityType<?> type;
    private final Level level;
    private int id = ++lastId;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Component customName;
    private boolean removed, silent, invulnerable, noGravity, shiftKeyDown;
    public boolean noPhysics, hurtMarked;
    public int invulnerableTime;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }
    @SuppressWarnings("unchecked")
    public <L extends Level> L level() { return (L) level; }
    public Object registryAccess() { return level.registryAccess(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float getBbWidth() { return type.width(); }
    public float getBbHeight() { return type.height(); }
    /**
     * The box always uses the type's size; Minecraft's follows the current pose and scale, so a
     * crouching player is lower.
     */
    public AABB getBoundingBox() { return new AABB(x - type.width() / 2, y, z - type.width() / 2, x + type.width() / 2, y + type.height(), z + type.width() / 2); }
    public void setCustomName(Component name) { customName = name; }
    public Component getDisplayName() { return customName != null ? customName : type.getDescription(); }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; level.entities.remove(id, this); }

    public void saveWithoutId(TagValueOutput output) {
        CompoundTag tag = output.buildResult();
        tag.put("Pos", new double[] {x, y, z});
        // Motion is always saved as zeros here; Minecraft saves the entity's current velocity.
        tag.put("Motion", new double[3]);
        tag.put("Rotation", new float[] {yRot, xRot});
        // Saved as a string here; Minecraft stores the UUID as an array of four ints.
        tag.put("UUID", uuid.toString());
        if (customName != null) {
            // Only the plain text is kept here; Minecraft saves the whole text component, so
            // styling or a translation key is lost.
            tag.put("CustomName", customName.getString());
        }
        tag.put("Silent", silent);
        tag.put("Invulnerable", invulnerable);
        tag.put("NoGravity", noGravity);
    }

    public void load(TagValueInput input) {
        CompoundTag tag = input.tag();
        double[] pos = tag.get("Pos", double[].class, new double[] {x, y, z});
        float[] rotation = tag.get("Rotation", float[].class, new float[] {yRot, xRot});
        snapTo(pos[0], pos[1], pos[2], rotation[0], rotation[1]);
        uuid = UUID.fromString(tag.get("UUID", String.class, uuid.toString()));
        customName = tag.contains("CustomName") ? Component.literal(tag.get("CustomName", String.class, null)) : null;
        silent = tag.get("Silent", Boolean.class, false);
        invulnerable = tag.get("Invulnerable", Boolean.class, false);
        noGravity = tag.get("NoGravity", Boolean.class, false);
    }

    @Override
    public String toString() {
        return String.format("#%d %s \"%s\" at %.1f %.1f %.1f uuid %s", id, BuiltInRegistries.ENTITY_TYPE.getKey(type), getDisplayName().getString(), x, y, z, uuid);
    }
}
