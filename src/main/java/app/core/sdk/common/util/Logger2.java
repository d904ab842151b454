/*
 * Static debug log call that writes the tag and message straight to logcat.
 */
package app.core.sdk.common.util;

import android.util.Log;

/** The SDK's debug log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void debugMessage(String tag, String msg) {
        Log.d(tag, msg);
    }
}
