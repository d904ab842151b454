package app.sdk.logger

import app.log.LogPrinter

/** Logs app events and ad requests on the app's default log. */
class LoggerProxy private constructor() {
    fun send(event: String) = LogPrinter.DEFAULT.info("event", event)

    fun logRequest(title: String, params: Any?) = LogPrinter.DEFAULT.info(title, params.toString())

    companion object {
        private val proxy = LoggerProxy()

        @JvmStatic
        fun instance(): LoggerProxy = proxy

        @JvmStatic
        fun getInstance(): LoggerProxy = proxy
    }
}
