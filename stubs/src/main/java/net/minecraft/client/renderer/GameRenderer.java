// Stand-in for Minecraft's GameRenderer: one state stands for the game's and the level's render state.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.level.CameraRenderState;

public class GameRenderer {
    private final State state = new State();

    public State gameRenderState() { return state; }

    public static class State {
        public final State levelRenderState = this;
        public final CameraRenderState cameraRenderState = new CameraRenderState();
    }
}
