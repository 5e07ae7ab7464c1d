// Stand-in for Minecraft's DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {
    private static final class_2960 field_45407 = class_2960.method_60655("minecraft", "icon/draft_report");
    private final class_2561 field_2450;
    private class_2561 field_26537;
    private class_4185 field_41684;
    private int field_2451;

    public class_418(class_2561 message) {
        super(class_2561.method_30163("You Died!"));
        field_2450 = message;
    }

    @Override protected void method_25426() {
        // Only a title screen button is added; Minecraft's death screen also adds a respawn
        // button.
        field_41684 = new class_4185(field_22789 / 2 - 100, field_22790 / 4 + 96, 200, class_2561.method_30163("Title Screen"));
        buttons.add(field_41684);
        field_26537 = class_2561.method_30163("Score: " + field_22787.field_1724.score);
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 60, 0xFFFFFFFF);
    }

    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_25294(0, 0, field_22789, field_22790, 0x60500000);
    }

    protected class_2583 method_2164(int mouseX) { return field_2450 == null ? null : field_2450.style(); }

    public void tick() { field_2451++; }
}
