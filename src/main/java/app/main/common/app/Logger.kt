/*
 * Writes each message as a debug entry in Android's log, tagged "Logger".
 */
package app.main.common.app

import android.util.Log

object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Logger", message)
    }
}
