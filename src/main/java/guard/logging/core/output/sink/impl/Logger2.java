/*
 * Writes a tagged message to android.util.Log at debug priority.
 */
package guard.logging.core.output.sink.impl;

import android.util.Log;

public final class Logger2 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
