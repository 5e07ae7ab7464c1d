// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * Health is a plain field here, while Minecraft keeps it in synced tracked data.
     */
    public float health = 20;
    public int field_6213;

    public boolean method_29504() { return health <= 0; }
}
