/*
 * Renders a throwable's stack trace as text through android.util.Log.
 */
package runtime.trace.support.core.format.util;

import android.util.Log;

public final class ThrowableFormatter {
    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
