/*
 * Renders a throwable's full stack trace as text through Android's Log.
 */
package app.diagnostics;

import android.util.Log;

public final class StackTraceUtils {
    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
