/*
 * Logs a debug message, and a null message prints as the text null.
 */
package lib.util.logging.core.print;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
