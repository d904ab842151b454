package app.crashreport

import android.util.Log

/** Loggers that write a trace line under their tag. */
object TraceLog {
    class Logger(private val tag: String = TraceLog::class.java.simpleName) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
