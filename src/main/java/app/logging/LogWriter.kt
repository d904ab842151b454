/*
 * Maps each level to the matching android.util.Log call and passes a null throwable through as
 * given.
 */
package app.logging

import android.util.Log

/** Writes log lines to logcat at their level. */
object LogWriter {
    /**
     * Each method returns what Log returns, which is the number of bytes written.
     */
    fun verbose(tag: String, message: String, throwable: Throwable?) = Log.v(tag, message, throwable)
    fun debug(tag: String, message: String, throwable: Throwable?) = Log.d(tag, message, throwable)
    fun info(tag: String, message: String, throwable: Throwable?) = Log.i(tag, message, throwable)
    fun warn(tag: String, message: String, throwable: Throwable?) = Log.w(tag, message, throwable)
    fun error(tag: String, message: String, throwable: Throwable?) = Log.e(tag, message, throwable)
}
