/*
 * Static wrappers, callable from Java, that write warning and debug lines to Logcat.
 */
package app.crashreport

import android.util.Log

object LogHelper {
    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
