/*
 * Hands out tagged loggers made by PrefixedLogger. log and write print one info line with an empty
 * sub-tag.
 */
package app.log

/** Tagged loggers over the app's [PrefixedLogger]. */
object Logger2 {
    fun getInstance(): Logger2 = this

    fun withTag(tag: String): LogPrinter = PrefixedLogger.getInstance().createLogger(tag)

    fun getLogger(tag: String): LogPrinter = withTag(tag)

    fun log(tag: String, msg: String) = withTag(tag).info("", msg)

    fun write(tag: String, msg: String) = log(tag, msg)
}
