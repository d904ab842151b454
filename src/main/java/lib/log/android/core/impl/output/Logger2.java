/*
 * Static wrappers over android.util.Log, one per priority. Each passes the message through
 * String.valueOf, so a null message is logged as the text null.
 */
package lib.log.android.core.impl.output;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    /**
     * Logs the message and then the throwable's stack trace at error priority.
     */
    public static void exception(String tag, String msg, Throwable e) { Log.e(tag, String.valueOf(msg), e); }
}
