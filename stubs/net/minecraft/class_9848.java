// Stand-in for Minecraft's ColorHelper.
package net.minecraft;

public class class_9848 {
    public static int method_61323(int red, int green, int blue) { return 0xFF000000 | red << 16 | green << 8 | blue; }

    public static int method_61327(int argb) { return argb >> 16 & 0xFF; }

    public static int method_61329(int argb) { return argb >> 8 & 0xFF; }

    public static int method_61331(int argb) { return argb & 0xFF; }

    public static int method_61330(int alpha, int rgb) { return alpha << 24 | rgb & 0xFFFFFF; }
}
