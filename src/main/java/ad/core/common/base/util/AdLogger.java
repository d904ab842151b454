/*
 * Static wrappers over android.util.Log; String.valueOf turns a null message into the text null.
 */
package ad.core.common.base.util;

import android.util.Log;

/** Log lines of the ad layer. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
