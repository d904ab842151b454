package app.ui.log

import android.util.Log

/** Debug logging that asks the platform log whether a tag is loggable first. */
object Logger2 {
    @JvmStatic
    fun isLoggable(tag: String, level: Int) = Log.isLoggable(tag, level)

    @JvmStatic
    fun log(tag: String, message: String, throwable: Throwable?) = Log.d(tag, message, throwable)

    @JvmStatic
    fun logMessage(tag: String, message: String) = Log.d(tag, message)
}
