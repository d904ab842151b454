/*
 * Debug logging by tag, and error logging of a throwable's stack trace under the fixed tag
 * Logger2.
 */
package shield.logging.core.base.debug.output;

import android.util.Log;

public final class Logger2 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logException(Throwable t) {
        Log.e("Logger2", Log.getStackTraceString(t));
    }
}
