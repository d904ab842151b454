/*
 * Runs a runnable inline when already on the main looper's thread, and otherwise posts it through
 * HandlerUtils' shared handler.
 */
package app.util;

import android.os.Looper;

public class MainThread2 {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HandlerUtils.post3(runnable);
        }
    }
}
