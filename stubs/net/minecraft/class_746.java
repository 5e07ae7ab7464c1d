// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_742 {
    public int score;
    public boolean respawnRequested;

    public class_746(String name) { super(name); }

    /**
     * Only sets a flag, where Minecraft sends a packet.
     */
    public void method_7331() { respawnRequested = true; }
}
