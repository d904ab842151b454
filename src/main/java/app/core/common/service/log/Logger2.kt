/*
 * Writes an info line through the printer the caller passes, not a fixed one.
 */
package app.core.common.service.log

import app.log.LogPrinter

object Logger2 {
    fun info(printer: LogPrinter, method: String, msg: String) = printer.info(method, msg)
}
