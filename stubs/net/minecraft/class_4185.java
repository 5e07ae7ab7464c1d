// Stand-in for Minecraft's ButtonWidget.
package net.minecraft;

public record class_4185(int method_46426, int method_46427, int method_25368, class_2561 message) {
    /**
     * Draws only the label, without Minecraft's button background.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_27534(null, message, method_46426 + method_25368 / 2, method_46427 + 6, -1);
    }
}
