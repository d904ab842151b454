/*
 * Returns a throwable's stack trace as text through android.util.Log.
 */
package protect.debug.trace.format.util;

import android.util.Log;

public final class ThrowableUtils {
    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
