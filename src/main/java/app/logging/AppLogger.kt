package app.logging

import app.log.LogPrinter
import app.log.PrefixedLogger

/** Tagged loggers, and one-line messages and errors on the default log. */
object AppLogger {
    @JvmStatic
    fun getInstance(tag: String): LogPrinter = PrefixedLogger.getInstance().createLogger(tag)

    @JvmStatic
    fun log(msg: String) = LogPrinter.DEFAULT.info(msg)

    @JvmStatic
    fun error(e: Throwable, msg: String) = LogPrinter.DEFAULT.error("", msg, e)
}
