// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public boolean paused;
    private final class_9779 renderTickCounter = new class_9779();
    private final class_1144 soundManager = new class_1144(new class_4237(new class_5912()));
    private final class_1060 textureManager = new class_1060();
    private final class_7574 abuseReportContext = new class_7574();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public boolean method_1493() { return paused; }

    public class_9779 method_61966() { return renderTickCounter; }

    public class_1144 method_1483() { return soundManager; }

    public class_1060 method_1531() { return textureManager; }

    public class_7574 method_44377() { return abuseReportContext; }

    /**
     * Null only clears the screen here, while Minecraft's client substitutes a screen for null,
     * such as a death screen when the player is dead.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 400, 240);
    }
}
