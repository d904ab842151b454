/*
 * Every getLogger call builds a new logger, and each logger writes info lines under its own tag.
 */
package app.logging.core.api.output.manager

import android.util.Log

/** Tagged loggers over android.util.Log. */
object LogManager {
    @JvmStatic
    fun getLogger(tag: String) = Logger2(tag)

    class Logger2(private val tag: String) {
        fun log(msg: String) {
            Log.i(tag, msg)
        }
    }
}
