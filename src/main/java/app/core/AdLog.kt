package app.core

import android.util.Log
import app.log.LogPrinter

/** Ad-layer log facade: to a [LogPrinter], or to logcat under a plain tag. */
object AdLog {
    @JvmStatic
    fun logI(printer: LogPrinter, method: String, msg: String) = printer.info(method, msg)

    @JvmStatic
    fun i(printer: LogPrinter, method: String, msg: String) = printer.info(method, msg)

    @JvmStatic
    fun info(tag: String, method: String, msg: String) {
        Log.i(tag, "$method: $msg")
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
