/*
 * Writes a debug line to Logcat; from Java it is reached through INSTANCE.
 */
package app.diagnostics.logging.tracing.output.console

import android.util.Log

object Logger2 {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
