// Stand-in for Minecraft's SubmitNodeCollector: prints each model submitted, where and at what scale.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;

import org.joml.Vector3f;

public class SubmitNodeCollector {
    /**
     * Takes no model or render type and only prints, unlike Minecraft's.
     */
    public void submitModel(EntityRenderState state, PoseStack poseStack) {
        Vector3f at = poseStack.pose().getTranslation(new Vector3f());
        Minecraft.getInstance().out.printf("  submitted %s at %.2f %.2f %.2f scale %.2f%n", BuiltInRegistries.ENTITY_TYPE.getKey(state.entityType),
                at.x, at.y, at.z, poseStack.pose().getScale(new Vector3f()).x);
    }
}
