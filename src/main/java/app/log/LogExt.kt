package app.log

/** Logs [msg] under this channel name and [tag]. */
fun String.log(tag: String, msg: String) = LogPrinter.log(this, tag, msg)
