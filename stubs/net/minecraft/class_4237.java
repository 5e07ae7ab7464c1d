// Stand-in for Minecraft's SoundLoader.
package net.minecraft;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentHashMap;

public class class_4237 {
    private final Map<class_2960, CompletableFuture<class_4231>> field_18944 = new ConcurrentHashMap<>();
    private final class_5912 field_18943;

    public class_4237(class_5912 resourceFactory) { field_18943 = resourceFactory; }

    public CompletableFuture<class_4231> method_19743(class_2960 id) {
        return field_18944.computeIfAbsent(id, path -> CompletableFuture.supplyAsync(() -> {
            try (class_9672 stream = new class_4228(field_18943.open(path))) {
                // The buffer holds undecoded Ogg bytes, where Minecraft's holds decoded PCM.
                return new class_4231(stream.method_59757(), stream.method_19719());
            } catch (IOException e) {
                throw new CompletionException(e);
            }
        }, class_156.method_55473()));
    }
}
