// Stand-in for Blaze3D's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    /**
     * Keeps only the pose matrix, with no normal matrix as Blaze3D's has.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    public void translate(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }
    public Matrix4f pose() { return poses.peek(); }
}
