// Stand-in for the Kuaishou SDK class ThreadUtils (only the members the tree uses): UI work goes to a main-looper Handler.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts Runnables to one main-looper Handler, and runOnUiThread runs them at once on the main
 * thread; the middle Object arguments are ignored.
 */
public class ThreadUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    public static void closeQuietly(java.nio.channels.SocketChannel a0) {}
    public static boolean isInvalidUrl(String a0) {return false;}
    public static void postDelayed(Runnable a0, Object a1, int a2) {UI.postDelayed(a0, a2);}
    public static void postOnUiThread(Object a0) {UI.post((Runnable) a0);}
    public static void removeCallbacks(Runnable a0) {UI.removeCallbacks(a0);}
    public static void removeUiThreadRunnable(Runnable a0) {UI.removeCallbacks(a0);}
    public static void runDelayed(java.lang.Runnable a0, Object a1, long a2) {UI.postDelayed(a0, a2);}
    public static void runOnUiThread(Object a0) {
        if (Looper.myLooper() == Looper.getMainLooper()) ((Runnable) a0).run(); else UI.post((Runnable) a0);
    }
    public static void runOnUiThreadDelay(Runnable a0, Object a1, long a2) {UI.postDelayed(a0, a2);}
    public static void runOnUiThreadDelay(Runnable a0, long a1) {UI.postDelayed(a0, a1);}
    public static void runOnUiThreadDelayed(com.kwad.sdk.utils.UiTask a0, Object a1, long a2) {UI.postDelayed(a0, a2);}
    public static Object throwableToString(Exception a0) {return null;}
}
