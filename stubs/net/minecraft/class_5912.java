// Stand-in for Minecraft's ResourceFactory: reads assets from the classpath.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class class_5912 {
    public InputStream open(class_2960 id) throws IOException {
        InputStream stream = class_5912.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832());
        if (stream == null) throw new FileNotFoundException(id.toString());
        return stream;
    }
}
