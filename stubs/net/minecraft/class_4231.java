// Stand-in for Minecraft's StaticSound.
package net.minecraft;

import java.nio.ByteBuffer;
import javax.sound.sampled.AudioFormat;

public record class_4231(ByteBuffer buffer, AudioFormat format) { }
