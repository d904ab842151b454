/*
 * Writes a debug log line under the fixed tag DebugLog.
 */
package app.ui.base.common.log.core;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String msg) { Log.d("DebugLog", String.valueOf(msg)); }
}
