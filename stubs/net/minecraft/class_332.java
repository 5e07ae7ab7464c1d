// Stand-in for Minecraft's DrawContext: records each draw call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(8);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Matrix3x2fStack method_51448() { return matrices; }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d %08X", x1, y1, x2, y2, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        Vector2f at = matrices.transformPosition(centerX, y, new Vector2f());
        drawn.add(String.format("text '%s' at %.0f,%.0f x%.0f %08X", text, at.x, at.y, matrices.m00, color));
    }

    public void method_51441(class_327 textRenderer, class_2583 style, int x, int y) {
        if (style != null && style.hoverText() != null) drawn.add("tooltip '" + style.hoverText() + "' at " + x + "," + y);
    }

    public void method_52706(String pipeline, class_2960 sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " at " + x + "," + y);
    }

    /**
     * Records only the id, size and color, ignoring position, UV and texture size, which Minecraft
     * uses to place and sample the quad.
     */
    public void method_25291(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight, int color) {
        drawn.add(String.format("texture %s %dx%d %08X", texture, width, height, color));
    }
}
