/*
 * Shakes the camera while a class_418 screen is open by nudging its two rotation values by a
 * random offset. The offset's size falls as decayTime runs down from 1, and DeathScreenMixin
 * resets both static fields when that screen initialises.
 */
package com.zalririo.playerdeathsound.client;

import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.easing.EasingHelper;
import com.zalririo.playerdeathsound.mixin.CameraAccessor;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_418;
import net.minecraft.class_4184;
import net.minecraft.class_5819;

public class Screenshake {

    public static float multiplier = 0;
    public static float decayTime = 1.0f;

    private static final class_310 CLIENT = class_310.method_1551();

    public static void tick(class_4184 camera) {
        if (CLIENT.field_1687 != null && !CLIENT.method_1493() && CLIENT.field_1755 instanceof class_418) {

            multiplier = class_3532.method_16439(EasingHelper.easeInQuint(decayTime), 0, PDSConfig.screenshakeMultiplier);
            // Scaled by method_60636(), so from 1.0 it takes 125 such units to reach 0 (1 /
            // 0.008). The test comes before the subtraction, so decayTime can end a little below
            // 0.
            if (decayTime > 0) decayTime -= 0.008f * CLIENT.method_61966().method_60636();

            if (multiplier > 0.008f) { // min to prevent jitter

                class_5819 rand = CLIENT.field_1687.field_9229;
                // Each axis then flips the sign again with its own method_43056() call, so the two
                // axes move independently.
                float offset = class_3532.method_15344( rand, -multiplier, multiplier);

                ((CameraAccessor) camera).invokeSetRotation(rand.method_43056() ?
                    camera.method_19330() + offset : // 50% chance to add or subtract
                    camera.method_19330() - offset,
                    rand.method_43056() ?
                        camera.method_19329() + offset :
                            camera.method_19329() - offset
                );
            }
        }
    }

}
