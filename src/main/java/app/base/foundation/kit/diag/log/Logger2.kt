/*
 * Debug and info lines go under the fixed tag "AppSdk". getLogger returns a new TaggedLogger on
 * every call, which also offers warn under the caller's tag.
 */
package app.base.foundation.kit.diag.log

import android.util.Log

object Logger2 {
    private const val TAG = "AppSdk"

    class TaggedLogger(private val tag: String) {
        fun debug(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
    }

    @JvmStatic
    fun getLogger(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun debug(message: String) = Log.d(TAG, message)

    @JvmStatic
    fun info(message: String) = Log.i(TAG, message)
}
