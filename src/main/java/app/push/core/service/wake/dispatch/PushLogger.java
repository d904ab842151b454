/*
 * Sends the push module's messages to Android's log at info or debug level with an optional
 * throwable; one shared instance serves all callers.
 */
package app.push.core.service.wake.dispatch;

import android.util.Log;

/** Log output of the push module. */
public final class PushLogger {
    public static final PushLogger instance = new PushLogger();

    public void logInfo(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public void logDebug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void logInfoDefault(PushLogger logger, String tag, String message, Throwable error, int mask, Object marker) {
        logger.logInfo(tag, message, error);
    }
}
