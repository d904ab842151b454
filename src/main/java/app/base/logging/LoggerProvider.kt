package app.base.logging

import app.log.LogPrinter
import app.log.PrefixedLogger

/** Hands out tagged loggers over the app's log. */
object LoggerProvider {
    fun getLogger(tag: String): LogPrinter = PrefixedLogger.getInstance().createLogger(tag)
}
