// Stand-in for Minecraft's Mob: a living entity whose AI can be switched off.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

public class Mob extends LivingEntity {
    private boolean noAi;

    public Mob(EntityType<?> type, Level level) { super(type, level); }

    public boolean isNoAi() { return noAi; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    /**
     * Only the NoAI flag is kept; Minecraft's Mob saves much more.
     */
    @Override public void saveWithoutId(TagValueOutput output) { super.saveWithoutId(output); output.buildResult().put("NoAI", noAi); }
    @Override public void load(TagValueInput input) { super.load(input); noAi = input.tag().get("NoAI", Boolean.class, false); }
}
