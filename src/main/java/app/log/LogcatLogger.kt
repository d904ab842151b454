/*
 * Writes log entries to Android logcat only while the shared PrefixedLogger instance is enabled,
 * appending the throwable's stack trace when one is given.
 */
package app.log

import android.util.Log
import com.d.wa.StringDecoder

class LogcatLogger : LogWriter {
    override fun log(priority: Int, tag: String, message: String, e: Throwable?) {
        if (!PrefixedLogger.getInstance().enabled) return
        val msg = if (e != null) "$message${StringDecoder.decode(ByteArray(0), 211)}${Log.getStackTraceString(e)}" else message

        Log.println(priority, tag, msg)
    }
}
