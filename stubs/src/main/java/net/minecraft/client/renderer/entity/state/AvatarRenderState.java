// Stand-in for Minecraft's AvatarRenderState: a player's, with its entity id.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends LivingEntityRenderState {
    public int id;
}
