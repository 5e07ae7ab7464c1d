/*
 * Picks the image drawn under TEXTURE_ID and registers it with the client's texture manager under
 * that id on each call. It reads the configured path, collects the .png files it names, loads one
 * chosen at random and registers it. An empty setting, a path without images or an I/O failure
 * only logs a warning, and nothing is registered.
 */
package com.zalririo.playerdeathsound.file;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.config.PDSConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Stream;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class FlashImageHandler {
    public static final class_2960 TEXTURE_ID = PlayerDeathSound.id("textures/gui/sprites/custom_image_to_flash.png");

    /**
     * Registers the configured .png, or a random .png from the configured folder, as the flashed texture.
     */
    public static void reloadResources() {
        String setting = PDSConfig.flashImageDirOrFilePath;
        try {
            Path path = Path.of(setting);
            List<Path> images = List.of();
            // Files.list yields only a folder's direct entries, not subfolders. A plain file path
            // becomes a one-element stream, and the try closes the directory stream.
            if (!setting.isEmpty()) try (Stream<Path> files = Files.isDirectory(path) ? Files.list(path) : Stream.of(path)) {
                // A missing path is dropped here by isRegularFile. The suffix match is
                // case-sensitive, so FACE.PNG is skipped.
                images = files.filter(file -> Files.isRegularFile(file) && file.toString().endsWith(".png")).toList();
            }
            if (images.isEmpty()) {
                PlayerDeathSound.LOGGER.warn("No .png image to flash at '{}'", setting);
                return;
            }
            // nextInt(size) gives an index from 0 to size-1, so with three images each has a
            // one-in-three chance.
            try (InputStream stream = Files.newInputStream(images.get(ThreadLocalRandom.current().nextInt(images.size())))) {
                class_310.method_1551().method_1531().method_4616(TEXTURE_ID, new class_1043(class_1011.method_4309(stream)));
            }
        } catch (IOException e) {
            PlayerDeathSound.LOGGER.warn("Could not load the image to flash from '{}'", setting, e);
        }
    }
}
