/*
 * Returns a throwable's full stack trace as text through android.util.Log.
 */
package guard.log.core.util.trace.internal;

import android.util.Log;

public final class Logger2 {
    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
