// Stand-in for Minecraft's SoundEvents, by name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String ITEM_PICKUP = "entity.item.pickup", CHICKEN_EGG = "entity.chicken.egg";
}
