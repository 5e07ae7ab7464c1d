package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.client.Screenshake;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public class CameraMixin {
    /**
     * Hooking HEAD instead would let update overwrite the shake with the entity's rotation.
     */
    @Inject(
        method = "update",
        at = @At( "TAIL" ))
    private void update(CallbackInfo ci) {
        // The camera has just taken the focused entity's rotation; the shake is added on top of it.
        Screenshake.tick((class_4184) (Object) this);
    }
}
