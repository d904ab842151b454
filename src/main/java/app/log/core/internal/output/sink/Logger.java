/*
 * Sends error lines, with or without a throwable, straight to Android's error log.
 */
package app.log.core.internal.output.sink;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
