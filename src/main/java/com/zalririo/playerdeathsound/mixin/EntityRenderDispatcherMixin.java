/*
 * Hides dead players while hidePlayersIfDead is on by returning false from shouldRender at its
 * start. Living players and other entities fall through to the normal check.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.config.PDSConfig;

import net.minecraft.class_1297;
import net.minecraft.class_4604;
import net.minecraft.class_742;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {
    @Inject(
        method = "shouldRender",
        at = @At( "HEAD" ), cancellable = true)
    private void shouldRender(class_1297 entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        // The flag is read on every call, so a change applies to the next render.
        if (PDSConfig.hidePlayersIfDead && entity instanceof class_742 player && player.method_29504()) cir.setReturnValue(false);
    }
}
