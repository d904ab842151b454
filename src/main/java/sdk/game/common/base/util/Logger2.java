/*
 * Debug logging that prints null messages as null. debugTraced also prints the caller's stack
 * through a fresh Throwable.
 */
package sdk.game.common.base.util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void debugTraced(String tag, String msg) { Log.d(tag, String.valueOf(msg), new Throwable()); }
}
