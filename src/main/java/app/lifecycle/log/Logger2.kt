/*
 * Writes messages under one fixed tag: errors with their throwable, debug lines, and warnings
 * through collectCandidates.
 */
package app.lifecycle.log

import android.util.Log

object Logger2 {
    private const val TAG = "Logger2"

    @JvmStatic
    fun logException(e: Throwable, message: String) {
        Log.e(TAG, message, e)
    }

    @JvmStatic
    fun logPayload(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun collectCandidates(message: String) {
        Log.w(TAG, message)
    }
}
