// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft;

public class class_898 {
    /**
     * Always true; the real dispatcher tests the frustum.
     */
    public boolean method_3950(class_1297 entity, class_4604 frustum, double x, double y, double z) { return true; }
}
