package com.zalririo.playerdeathsound.easing;

public final class EasingHelper {
    /**
     * The ease-in quint curve, x to the fifth: 0.5 gives 0.03125.
     */
    public static float easeInQuint(float x) {
        // Keeps the sign of x; 0 and 1 map to themselves.
        return x * x * x * x * x;
    }
}
