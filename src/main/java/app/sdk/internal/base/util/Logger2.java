/*
 * Debug logging; String.valueOf turns a null message into "null".
 */
package app.sdk.internal.base.util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
