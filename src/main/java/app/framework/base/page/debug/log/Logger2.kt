/*
 * Sends a tag and message to the platform debug log.
 */
package app.framework.base.page.debug.log

import android.util.Log

object Logger2 {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
