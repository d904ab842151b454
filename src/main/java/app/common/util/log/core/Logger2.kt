/*
 * Static logcat helpers for Java callers: debug lines or error lines.
 */
package app.common.util.log.core

import android.util.Log

object Logger2 {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
