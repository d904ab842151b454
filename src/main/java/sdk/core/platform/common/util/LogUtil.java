/*
 * Info, warn and debug logging that prints null messages as the text null. debugTraced also
 * attaches a new Throwable to print the caller's stack.
 */
package sdk.core.platform.common.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void debugTraced(String tag, String msg) { Log.d(tag, String.valueOf(msg), new Throwable()); }
}
