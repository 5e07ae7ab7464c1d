// Stand-in for Minecraft's Util.
package net.minecraft;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class class_156 {
    public static Executor method_55473() { return ForkJoinPool.commonPool(); }
}
