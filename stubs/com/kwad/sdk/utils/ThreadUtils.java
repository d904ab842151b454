// Stand-in for the Kuaishou SDK class ThreadUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ThreadUtils {
    public static void closeQuietly(java.nio.channels.SocketChannel a0) {}
    public static boolean isInvalidUrl(String a0) {return false;}
    public static void postDelayed(Runnable a0, Object a1, int a2) {}
    public static void postOnUiThread(Object a0) {}
    public static void removeCallbacks(Runnable a0) {}
    public static void removeUiThreadRunnable(Runnable a0) {}
    public static void runDelayed(java.lang.Runnable a0, Object a1, long a2) {}
    public static void runOnUiThread(Object a0) {}
    public static void runOnUiThreadDelay(Runnable a0, Object a1, long a2) {}
    public static void runOnUiThreadDelay(Runnable a0, long a1) {}
    public static void runOnUiThreadDelayed(com.kwad.sdk.utils.UiTask a0, Object a1, long a2) {}
    public static Object throwableToString(Exception a0) {return null;}
}
