// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private double x;
    private double y;
    private double z;
    public float yaw;
    public float pitch;

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    /**
     * Sets the coordinates only, while Minecraft also moves the entity's bounding box.
     */
    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }

    @Override public String toString() { return getClass().getSimpleName() + " at " + x + "," + y + "," + z; }
}
