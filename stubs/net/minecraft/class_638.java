// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 implements class_1922 {
    public final class_5819 field_9229 = new class_5819(42);
    public final List<class_742> players = new ArrayList<>();
    public final List<class_1297> added = new ArrayList<>();

    public List<class_742> method_18456() { return players; }

    public void method_53875(class_1297 entity) { added.add(entity); }

    /**
     * Only advances dead players' death timers, far less than Minecraft's world tick.
     */
    public void tick() {
        players.forEach(player -> { if (player.method_29504()) player.field_6213++; });
    }
}
