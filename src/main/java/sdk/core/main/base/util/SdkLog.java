/*
 * Logs a debug message, and a null message prints as the text null.
 */
package sdk.core.main.base.util;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
