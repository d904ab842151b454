package app.core

import app.log.LogPrinter as Printer

/** Ad logging: a call names its channel (a printer, a scope or a tag), the method and the message. */
object AdLog {
    @JvmField
    val logger = Printer()

    private fun printer(channel: Any?): Printer = channel as? Printer ?: logger

    private fun method(channel: Any?, method: String) = if (channel is Printer) method else "$channel $method"

    fun d(method: String, msg: String) = logger.debug(method, msg)

    fun d(channel: Any?, method: String, msg: String) = printer(channel).debug(method(channel, method), msg)

    fun i(channel: Any?, method: String, msg: String) = printer(channel).info(method(channel, method), msg)

    fun info(channel: Any?, method: String, msg: String) = i(channel, method, msg)

    fun logI(channel: Any?, method: String, msg: String) = i(channel, method, msg)

    object LogPrinter {
        fun debug(channel: Any?, method: String, msg: String) = d(channel, method, msg)
    }

    object Logger2 {
        object LogPrinter {
            fun log(channel: Any?, method: String, msg: String) = i(channel, method, msg)

            fun warn(channel: Any?, method: String, msg: String) = printer(channel).warn(method(channel, method), msg)
        }
    }
}
