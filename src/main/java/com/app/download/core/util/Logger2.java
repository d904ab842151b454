/*
 * Sends the download module's tagged messages to the platform log at debug or info level; the
 * private constructor allows no instances.
 */
package com.app.download.core.util;

import android.util.Log;

/** Log output of the download module. */
public final class Logger2 {
    private Logger2() {
    }

    public static void debugMessage(String tag, String message) {
        Log.d(tag, message);
    }

    public static void infoMessage(String tag, String message) {
        Log.i(tag, message);
    }
}
