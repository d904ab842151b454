/*
 * Static wrappers over android.util.Log; String.valueOf turns a null message into the text "null".
 */
package app.sdk.util.log.debug;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    /**
     * The new Throwable adds the caller's stack trace to the log line.
     */
    public static void debugTraced(String tag, String msg) { Log.d(tag, String.valueOf(msg), new Throwable()); }

    public static void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
