package app.base.lib.common.util.log

import app.log.LogPrinter

/** The start-up's log: one-line messages and timings on the app's default log. */
object Logger2 {
    fun log(tag: String, msg: String) = LogPrinter.DEFAULT.info(tag, msg)

    fun info(msg: String) = LogPrinter.DEFAULT.info(msg)

    fun debug(msg: String) = LogPrinter.DEFAULT.debug(msg)

    fun error(msg: String) = LogPrinter.DEFAULT.error("", msg)

    fun logError(e: Throwable?, msg: String) = LogPrinter.DEFAULT.error("", msg, e)
}
