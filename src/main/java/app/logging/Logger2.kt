package app.logging

import app.log.LogPrinter
import app.log.PrefixedLogger

/** The app's default log: one-line messages, and tagged loggers. */
object Logger2 {
    private val printer: LogPrinter get() = LogPrinter.DEFAULT

    fun log(msg: String) = printer.info(msg)

    fun debug(msg: String) = printer.debug(msg)

    fun logAction(msg: String) = printer.info("action", msg)

    fun create(tag: String): LogPrinter = PrefixedLogger.getInstance().createLogger(tag)
}
