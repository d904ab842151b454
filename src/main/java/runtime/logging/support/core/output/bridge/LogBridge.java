/*
 * Static pass-throughs to android.util.Log at the verbose, debug, info, warn and error priorities,
 * plus a helper that renders a throwable's stack trace as text.
 */
package runtime.logging.support.core.output.bridge;

import android.util.Log;

public final class LogBridge {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
