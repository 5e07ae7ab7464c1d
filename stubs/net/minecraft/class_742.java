// Stand-in for Minecraft's AbstractClientPlayerEntity.
package net.minecraft;

public class class_742 extends class_1309 {
    public final String name;

    public class_742(String name) { this.name = name; }
}
