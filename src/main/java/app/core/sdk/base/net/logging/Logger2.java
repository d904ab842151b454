/*
 * Network logging. log writes debug lines under the fixed tag, while tag returns a small holder
 * that writes info, warning or error lines under the caller's own tag. Every message goes through
 * String.valueOf, so null prints as "null".
 */
package app.core.sdk.base.net.logging;

import android.util.Log;

/** Network-layer log helper: plain lines under one tag, or a tagged logger. */
public final class Logger2 {
    private static final String TAG = "Net";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void info(String message) {
            Log.i(tag, String.valueOf(message));
        }

        public void warn(String message) {
            Log.w(tag, String.valueOf(message));
        }

        public void error(String message) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
