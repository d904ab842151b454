/*
 * Writes debug-level lines under the fixed tag "app", or under a tag the caller passes.
 */
package app.base.common.log

import android.util.Log

object Logger {
    private const val TAG = "app"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
