// Stand-in for Minecraft's Camera.
package net.minecraft;

public class class_4184 {
    private float yaw;
    private float pitch;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        // Only copies the entity's angles, unlike Minecraft, which also positions and
        // interpolates.
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_19330() { return yaw; }

    public float method_19329() { return pitch; }
}
