/*
 * Turns a throwable into its full stack trace text using the platform log helper.
 */
package app.util;

import android.util.Log;

public final class ExceptionFormatter {
    public static String format(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
