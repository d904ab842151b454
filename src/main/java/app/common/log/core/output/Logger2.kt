package app.common.log.core.output

import app.log.LogPrinter

/** Ad event log: one message under a tag on the app's default log. */
object Logger2 {
    fun log(tag: String, msg: String) = LogPrinter.DEFAULT.info(tag, msg)
}
