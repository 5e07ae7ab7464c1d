// Stand-in for Minecraft's RenderTickCounter.
package net.minecraft;

public class class_9779 {
    public float tickDelta = 1.0f;

    public float method_60636() { return tickDelta; }
}
