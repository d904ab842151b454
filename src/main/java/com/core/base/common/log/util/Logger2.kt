/*
 * Writes debug-level logcat messages under the tag each Tagged holds.
 */
package com.core.base.common.log.util

import android.util.Log

object Logger2 {
    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
