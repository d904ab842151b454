package app.lifecycle.core.base.log.util

import app.log.LogPrinter

/** One-line messages on the app's default log. */
object Logger {
    fun debug(msg: String) = LogPrinter.DEFAULT.debug(msg)

    fun error(msg: String) = LogPrinter.DEFAULT.error("", msg)
}
