/*
 * Sends ad log calls to a printer: the channel itself when it is a LogPrinter, else the shared
 * logger. The nested objects expose the same calls under other names.
 */
package app.core

import app.log.LogPrinter as Printer

/** Ad logging: a call names its channel (a printer, a scope or a tag), the method and the message. */
object AdLog {
    /**
     * Shared fallback printer for channels that are not printers.
     */
    @JvmField
    val logger = Printer()

    private fun printer(channel: Any?): Printer = channel as? Printer ?: logger

    /**
     * For a channel that is not a printer, its text goes before the method. Channel "Splash" with
     * method "load" logs as "Splash load", and a null channel gives "null load".
     */
    private fun method(channel: Any?, method: String) = if (channel is Printer) method else "$channel $method"

    @JvmStatic
    fun d(method: String, msg: String) = logger.debug(method, msg)

    @JvmStatic
    fun d(channel: Any?, method: String, msg: String) = printer(channel).debug(method(channel, method), msg)

    @JvmStatic
    fun i(channel: Any?, method: String, msg: String) = printer(channel).info(method(channel, method), msg)

    @JvmStatic
    fun info(channel: Any?, method: String, msg: String) = i(channel, method, msg)

    @JvmStatic
    fun logI(channel: Any?, method: String, msg: String) = i(channel, method, msg)

    object LogPrinter {
        @JvmStatic
        fun debug(channel: Any?, method: String, msg: String) = d(channel, method, msg)
    }

    object Logger2 {
        object LogPrinter {
            @JvmStatic
            fun log(channel: Any?, method: String, msg: String) = i(channel, method, msg)

            @JvmStatic
            fun warn(channel: Any?, method: String, msg: String) = printer(channel).warn(method(channel, method), msg)
        }
    }
}
