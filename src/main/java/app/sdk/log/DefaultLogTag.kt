package app.sdk.log

import app.log.LogPrinter

/** The app's default log tag: a logger, reachable as itself under the names callers use. */
object DefaultLogTag : LogPrinter() {
    val TAG: LogPrinter get() = this

    val DEFAULT: LogPrinter get() = this

    fun findBestEntry(method: String, msg: String) = info(method, msg)
}
