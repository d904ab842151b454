/*
 * Verbose and debug logging. The traced variants pass a fresh Throwable, so Log prints the
 * caller's stack after the message.
 */
package sdk.ads.common.base.util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void verboseTraced(String tag, String msg) { Log.v(tag, String.valueOf(msg), new Throwable()); }

    public static void debugTraced(String tag, String msg) { Log.d(tag, String.valueOf(msg), new Throwable()); }

    public static void debugMessage(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
