package com.bytedance.pangle.util;

import android.os.Build;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class BuildUtils {
    public static boolean isLollipopOrLater() { return Build.VERSION.SDK_INT >= 21; }
    public static boolean isAtLeastM() { return Build.VERSION.SDK_INT >= 23; }
    /** Whether each process keeps its own plugin directories (from Android P on). */
    public static boolean useProcessDirs() { return Build.VERSION.SDK_INT >= 28; }
}
