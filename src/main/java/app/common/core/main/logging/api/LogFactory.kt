/*
 * Hands out loggers that each keep one tag and write debug, info or warning lines to logcat under
 * it.
 */
package app.common.core.main.logging.api

import android.util.Log

/** Tagged loggers over android.util.Log. */
object LogFactory {
    @JvmStatic
    fun getLogger(tag: String) = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(msg: String) = Log.d(tag, msg)
        fun info(msg: String) = Log.i(tag, msg)
        fun warn(msg: String) = Log.w(tag, msg)
    }
}
