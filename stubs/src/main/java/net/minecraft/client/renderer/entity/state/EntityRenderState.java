// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a few of Minecraft's fields.
 */
public class EntityRenderState {
    public net.minecraft.world.entity.EntityType<?> entityType;
    public int lightCoords, outlineColor;
    public boolean displayFireAnimation;
    public List<Object> leashStates;
    public final List<Object> shadowPieces = new ArrayList<>();
}
