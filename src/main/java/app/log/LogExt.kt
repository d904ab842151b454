package app.log

/** Logs [msg] under this channel name and [tag]. */
fun String.log(tag: String, msg: String) = LogPrinter.log(this, tag, msg)

fun LogPrinter.Companion.log(tag: String, msg: String) = DEFAULT.info(tag, msg)

/** Warns of a malformed line of input. */
fun LogPrinter.Companion.logLinePrefix(tag: String, msg: String) = DEFAULT.warn(tag, msg)
