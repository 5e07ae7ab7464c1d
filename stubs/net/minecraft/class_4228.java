// Stand-in for Minecraft's OggAudioStream: reads the format from the Vorbis header, decodes nothing.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import javax.sound.sampled.AudioFormat;

public class class_4228 implements class_9672 {
    private final InputStream stream;
    private final byte[] bytes;
    private final AudioFormat format;

    public class_4228(InputStream stream) throws IOException {
        this.stream = stream;
        bytes = stream.readAllBytes();
        // The first page holds one segment, the Vorbis identification header, from byte 28.
        String magic = new String(bytes, 0, Math.min(bytes.length, 35), StandardCharsets.ISO_8859_1);
        if (bytes.length < 44 || !magic.startsWith("OggS") || !magic.endsWith("vorbis")) throw new IOException("not an Ogg Vorbis stream");
        format = new AudioFormat(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(40), 16, bytes[39], true, false);
    }

    /**
     * Yields the whole file, header included, where OggAudioStream yields PCM samples.
     */
    @Override public ByteBuffer method_59757() { return ByteBuffer.wrap(bytes); }

    @Override public AudioFormat method_19719() { return format; }

    @Override public void close() throws IOException { stream.close(); }
}
