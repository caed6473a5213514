// Stand-in for Minecraft's LivingEntity: health, hurt and death times, and the item in each hand.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

/**
 * Health starts at a fixed 10 rather than max health, setHealth skips the game's clamp to zero
 * through max health, and saving keeps only health, hurt time and death time.
 */
public class LivingEntity extends Entity {
    private float health = 10.0F;
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public int hurtTime, hurtDuration, deathTime;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0.0F; }
    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    @Override
    public void saveWithoutId(TagValueOutput output) {
        super.saveWithoutId(output);
        output.buildResult().put("Health", health);
        output.buildResult().put("HurtTime", hurtTime);
        output.buildResult().put("DeathTime", deathTime);
    }

    @Override
    public void load(TagValueInput input) {
        super.load(input);
        health = input.tag().get("Health", Float.class, health);
        hurtTime = input.tag().get("HurtTime", Integer.class, 0);
        deathTime = input.tag().get("DeathTime", Integer.class, 0);
    }
}
