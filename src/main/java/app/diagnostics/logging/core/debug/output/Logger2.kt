/*
 * Writes a debug line to Logcat; the method is static, so Java calls it directly.
 */
package app.diagnostics.logging.core.debug.output

import android.util.Log

object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
