/*
 * Forwards tagged messages to android.util.Log at debug or info priority.
 */
package guard.log.support.internal.output.sink;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
