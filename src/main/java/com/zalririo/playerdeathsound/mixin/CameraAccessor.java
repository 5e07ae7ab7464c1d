/*
 * Exposes the camera's setRotation so yaw and pitch can be set directly.
 */
package com.zalririo.playerdeathsound.mixin;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4184.class)
public interface CameraAccessor {
    @Invoker("setRotation")
    void invokeSetRotation(float yaw, float pitch);
}
