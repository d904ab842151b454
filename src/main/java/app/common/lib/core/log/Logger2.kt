/*
 * Static debug log call for Java callers that writes straight to logcat.
 */
package app.common.lib.core.log

import android.util.Log

object Logger2 {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
