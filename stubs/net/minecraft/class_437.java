// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    protected final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        // Makes a new text renderer on each init, while Minecraft reuses the client's.
        field_22793 = new class_327();
        buttons.clear();
        method_25426();
    }

    protected void method_25426() { }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        buttons.forEach(button -> button.method_25394(context, mouseX, mouseY, deltaTicks));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) { }

    protected void method_57734(class_332 context) { context.drawn.add("blur"); }
}
