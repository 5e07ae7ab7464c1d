// Stand-in for Minecraft's SoundManager: records what it plays, loading mod sounds through the loader.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<String> played = new ArrayList<>();
    private final class_4237 loader;

    public class_1144(class_4237 loader) { this.loader = loader; }

    public void method_4873(class_1113 instance) {
        class_1109 sound = (class_1109) instance;
        class_2960 id = sound.sound().id();
        // Records instead of playing and blocks until loaded, while Minecraft's sound system loads
        // and plays asynchronously.
        String loaded = id.method_12836().equals("minecraft") ? "" : loader.method_19743(class_2960.method_60655(id.method_12836(), "sounds/" + id.method_12832() + ".ogg"))
            .handle((data, error) -> error == null ? ", " + data.buffer().remaining() + " bytes loaded" : ", failed to load: " + error.getCause()).join();
        played.add(id + " " + sound.category() + " at " + sound.pos() + " volume " + sound.volume() + " pitch " + sound.pitch() + loaded);
    }
}
