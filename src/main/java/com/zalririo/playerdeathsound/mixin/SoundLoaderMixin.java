/*
 * Replaces the loadStatic method of class_4237 so the two bundled sounds in the playerdeathsound
 * namespace can be read from files the user picked in PDSConfig. Each id gets one
 * CompletableFuture in the shared field_18944 map, built on the executor from
 * class_156.method_55473(). Any other id, or a custom path that is empty or missing, falls back to
 * opening the resource through field_18943.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.config.PDSConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_4228;
import net.minecraft.class_4231;
import net.minecraft.class_4237;
import net.minecraft.class_5912;
import net.minecraft.class_9672;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4237.class)
public class SoundLoaderMixin {

    /**
     * Later requests for an id already in this map reuse its stored future, so a changed custom
     * path is read only for ids not yet cached.
     */
    @Shadow
    @Final
    private Map<class_2960, CompletableFuture<class_4231>> field_18944;
    @Shadow
    @Final
    private class_5912 field_18943;

    @Unique
    private static boolean playerdeathsound$isDeathSound(@NotNull class_2960 id) {
        return id.method_12832().equals( "sounds/custom_death.ogg" );
    }

    /**
     * All four tests must pass. For playerdeathsound:sounds/custom_kill.ogg with
     * customKillSoundPath empty, configPathSet is false and the bundled file loads. Any path other
     * than the death one is checked against the kill path, and matchesPath then rejects it.
     */
    @Unique
    private static boolean playerdeathsound$shouldReplaceWithCustomSound(@NotNull class_2960 id) {
        boolean matchesNamespace = id.method_12836().equals( PlayerDeathSound.MOD_ID );
        boolean configPathSet = id.method_12832().equals( "sounds/custom_death.ogg" ) ?
            !PDSConfig.customDeathSoundPath.isEmpty() :
            !PDSConfig.customKillSoundPath.isEmpty();
        boolean matchesPath = id.method_12832().equals( "sounds/custom_death.ogg" ) ||
                              id.method_12832().equals( "sounds/custom_kill.ogg" );

        // This check runs when the future runs. If the file is gone by the time FileInputStream
        // opens it, the resulting IOException ends up in the future.
        boolean fileExists = new File( id.method_12832().equals( "sounds/custom_death.ogg" ) ?
                                                          PDSConfig.customDeathSoundPath :
                                                          PDSConfig.customKillSoundPath ).exists();

        return matchesNamespace && configPathSet && matchesPath && fileExists;
    }

    @Inject(
        method = "loadStatic(Lnet/minecraft/util/Identifier;)Ljava/util/concurrent/CompletableFuture;",
        at = @At( "HEAD" ), cancellable = true)
    private void loadStatic(class_2960 path, @NotNull CallbackInfoReturnable<CompletableFuture<class_4231>> cir) {
        // Cancels at HEAD, so the original body never runs and this future is the result.
        cir.setReturnValue(
            this.field_18944.computeIfAbsent(path,
                                       (resourcePath) -> CompletableFuture.supplyAsync(() -> {
                                           try {
                                               InputStream inputStream;
                                               if (playerdeathsound$shouldReplaceWithCustomSound( path )) {
                                                   inputStream = new FileInputStream( playerdeathsound$isDeathSound( path ) ?
                                                                                          PDSConfig.customDeathSoundPath :
                                                                                          PDSConfig.customKillSoundPath );

                                               } else inputStream = this.field_18943.open( resourcePath );

                                               // Both streams are closed when the block ends,
                                               // whether decoding succeeds or throws.
                                               try (
                                                   InputStream stream = inputStream;
                                                   class_9672 oggAudioStream = new class_4228(
                                                       stream )) {
                                                   ByteBuffer byteBuffer = oggAudioStream.method_59757();
                                                   return new class_4231(byteBuffer,
                                                                          oggAudioStream.method_19719());
                                               }
                                           } catch (IOException exception) {
                                               // Wrapping the exception in CompletionException
                                               // makes supplyAsync complete the future
                                               // exceptionally, with the IOException as its cause.
                                               throw new CompletionException( exception );
                                           }
                                       }, class_156.method_55473())));
    }


}
