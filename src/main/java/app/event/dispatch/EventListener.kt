/*
 * A one-method string event listener, and a single shared logger that passes messages and an
 * optional throwable to the debug log.
 */
package app.event.dispatch

import android.util.Log

fun interface EventListener {
    fun onEvent(event: String, data: String)
}

class Logger private constructor() {
    fun logDebug(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    companion object {
        @JvmStatic
        val instance = Logger()
    }
}
