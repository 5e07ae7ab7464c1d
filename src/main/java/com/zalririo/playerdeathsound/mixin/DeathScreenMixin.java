/*
 * Changes class_418, the screen shown on death. Constructing it reloads the flash image.
 * Initialising it fires the death effects, resets the screen shake and can schedule a timed
 * respawn. Its render method is replaced and its background can be skipped, all driven by
 * PDSConfig. The flash alpha and the executor are static, so every instance shares them, and the
 * alpha carries over until init resets it.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.client.Screenshake;
import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.file.FlashImageHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_418.class)
public abstract class DeathScreenMixin extends class_437 {
    @Shadow
    @Final
    private class_2561 field_2450;
    @Shadow
    private class_2561 field_26537;
    @Shadow
    @Final
    private static class_2960 field_45407;
    @Shadow
    @Nullable
    private class_4185 field_41684;

    @Shadow
    private int field_2451;

    @Shadow
    protected abstract @Nullable class_2583 method_2164(int mouseX);

    protected DeathScreenMixin(class_2561 component) {
        super(component);
    }

    /**
     * One background thread serves every instance; the auto-respawn task runs here, not on the
     * thread that called init.
     */
    @Unique
    private static final ScheduledExecutorService playerdeathsound$executor = Executors.newSingleThreadScheduledExecutor();

    @Unique
    private static float playerdeathsound$flashImageAlpha = 1;

    @Inject(
        method = "<init>",
        at = @At( "TAIL" ))
    private void constructor(CallbackInfo ci) {
        if (PDSConfig.flashRandomImageOnDeath) FlashImageHandler.reloadResources();
    }

    @Inject(
        method = "init",
        at = @At( "HEAD" ))
    private void init(CallbackInfo ci) {
        if (field_22787 != null) {
            // The death effects fire on every call of init, so a screen that is initialised again
            // plays them again.
            PlayerDeathSound.onDeath(field_22787, field_22787.field_1724, field_22787.field_1687);

            // Flash image for a sec...
            playerdeathsound$flashImageAlpha = 1.0f;

            // A setting of 0 or below leaves Screenshake.multiplier as it was; Screenshake.tick
            // recomputes it from decayTime, which restarts at 1 here.
            if (PDSConfig.screenshakeMultiplier > 0)
                Screenshake.multiplier = PDSConfig.screenshakeMultiplier;
            Screenshake.decayTime = 1.0f;
        }

        // After 1200 ms the task checks again that field_1724 exists and that field_1755 is still
        // a class_418, so nothing happens once that screen has been replaced.
        if (PDSConfig.autoRespawn) playerdeathsound$executor.schedule(() -> {
            if (field_22787 != null && field_22787.field_1724 != null && field_22787.field_1755 instanceof class_418) {
                field_22787.field_1724.method_7331();
            }
        }, 1200, TimeUnit.MILLISECONDS);
    }

    @Inject(
        method = "renderBackground",
        at = @At( "HEAD" ), cancellable = true)
    private void renderBackground(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        if (PDSConfig.blurBackground) method_57734(context);
        switch (PDSConfig.background) {
            case NONE -> ci.cancel();
            case DIMMED -> {
                // Covers the whole context, from 0,0 to its width and height, with the colour from
                // method_61330(80, 0), then cancels so the normal background is not drawn as well.
                context.method_25294(0, 0, context.method_51421(), context.method_51443(),
                             class_9848.method_61330(80, 0));
                ci.cancel();
            }
            default -> { }
        }
    }

    @Unique
    private boolean playerdeathsound$isHex(String value) {
        // The leading # is optional and at least one digit is needed: #FF5454 and ff5454 pass,
        // while red and the empty string fail.
        return Pattern.compile("#?[0-9a-fA-F]+").matcher(value).matches();
    }

    @Inject(
        method = "render",
        at = @At( "HEAD" ), cancellable = true)
    private void render(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // The parent render runs first, and the ci.cancel() at the end skips the whole original
        // body, so everything else the screen shows is drawn here.
        super.method_25394(context, mouseX, mouseY, deltaTicks);

        if (PDSConfig.showTitle) {
            context.method_51448().pushMatrix();
            // Under the 2x scale, an x of field_22789 / 2 / 2 lands at mid-screen: with a width of
            // 480 it is 120, which is drawn at 240, and a y of 30 is drawn at 60.
            context.method_51448().scale(2.0f, 2.0f);
            int color = 0xFFFFFFFF;
            if (!PDSConfig.titleColor.isEmpty() && playerdeathsound$isHex(PDSConfig.titleColor)) {
                // The "#" is dropped and the rest read as hex. The colour is
                // rebuilt from r, g and b so alpha is forced opaque.
                int hexColor = Integer.parseUnsignedInt(PDSConfig.titleColor.replace("#", ""), 16);
                int r = class_9848.method_61327(hexColor);
                int g = class_9848.method_61329(hexColor);
                int b = class_9848.method_61331(hexColor);
                color = class_9848.method_61323(r, g, b);
            }
            context.method_27534(this.field_22793,
                                     PDSConfig.customTitle.isEmpty() ? this.field_22785 :
                                         class_2561.method_30163(PDSConfig.customTitle),
                                 this.field_22789 / 2 / 2, 30, color);
            context.method_51448().popMatrix();
        }
        if (PDSConfig.showDeathMessage && this.field_2450 != null) {
            context.method_27534(this.field_22793, this.field_2450, this.field_22789 / 2, 85, -1);
        }
        if (PDSConfig.showScore) {
            context.method_27534(this.field_22793, this.field_26537, this.field_22789 / 2, 100, -1);
        }

        // Hover text is looked up only when mouseY is strictly between 85 and 94, the row of the
        // death message drawn at y 85.
        if (PDSConfig.showDeathMessage && this.field_2450 != null && mouseY > 85 && mouseY < 85 + 9) {
            class_2583 style = this.method_2164(mouseX);
            context.method_51441(this.field_22793, style, mouseX, mouseY);
        }

        if (this.field_41684 != null) {
            assert this.field_22787 != null;
            if (this.field_22787.method_44377().method_46556()) {
                context.method_52706(class_10799.field_56883, field_45407,
                                   this.field_41684.method_46426() + this.field_41684.method_25368() - 17,
                                   this.field_41684.method_46427() + 3, 15, 15);
            }

        }

        if (PDSConfig.flashRandomImageOnDeath && !PDSConfig.flashImageDirOrFilePath.isEmpty()) {
            // The fade waits until field_2451 exceeds 10, then drops 0.01 per unit of
            // method_60636(), so 100 units take the alpha from 1 to 0. It can overshoot below 0,
            // which Math.max clamps; an alpha of 0.5 gives 127 after the int cast.
            if (this.field_2451 > 10 && playerdeathsound$flashImageAlpha > 0.0f) {
                assert this.field_22787 != null;
                playerdeathsound$flashImageAlpha -= 0.01f * this.field_22787.method_61966().method_60636();
            }
            context.method_25291(class_10799.field_56883,
                         FlashImageHandler.TEXTURE_ID, 0, 0, 0, 0,
                         this.field_22789, this.field_22790, this.field_22789, this.field_22790,
                         class_9848.method_61330((int) (Math.max(0, playerdeathsound$flashImageAlpha) * 255), 0xFFFFFF));
        }

        ci.cancel();
    }

}
