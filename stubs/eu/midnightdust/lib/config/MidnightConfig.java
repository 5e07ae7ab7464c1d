// Stand-in for MidnightLib's MidnightConfig: loads and saves a config class's static @Entry fields as config/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.*;
import java.io.IOException;
import java.lang.annotation.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * This stub reads none of the annotation's options. MidnightLib uses them to build its config
     * screen, which has no counterpart here.
     */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface Entry {
        String category();
        boolean isSlider() default false;
        double min() default 0;
        double max() default 0;
        String[] fileExtensions() default {};
        int selectionMode() default -1;
        boolean isColor() default false;
    }

    public @interface Comment {
        String category();
        String name() default "";
    }

    public static void init(String modid, Class<? extends MidnightConfig> config) {
        Path path = Path.of("config", modid + ".json");
        try {
            JsonObject saved = Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonObject() : new JsonObject();
            JsonObject json = new JsonObject();
            for (Field field : config.getFields()) {
                if (!field.isAnnotationPresent(Entry.class)) continue;
                if (saved.has(field.getName())) field.set(null, GSON.fromJson(saved.get(field.getName()), field.getGenericType()));
                json.add(field.getName(), GSON.toJsonTree(field.get(null)));
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(json));
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
