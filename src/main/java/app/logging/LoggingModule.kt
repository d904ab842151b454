/*
 * Sets up a file logger at high priority in the main process and shuts the file appender down on
 * termination. onCreate builds an XlogLogger, starts it and adds it to the shared PrefixedLogger.
 * onTerminate logs a warning and closes the xlog appender, and the other callbacks do nothing.
 */
package app.logging

import android.app.Application
import android.content.Context
import com.d.wa.StringDecoder
import com.tencent.mars.xlog.Log
import app.log.LogPrinter
import app.log.PrefixedLogger
import app.plugin.lifecycle.Plugin2
import app.plugin.lifecycle.PriorityManager
import app.shared.text.StringCipher

class LoggingModule : Plugin2 {
    override val priority: Int
        get() = PriorityManager.high()

    override fun onCreate(app: Application, context: Context, mainProcess: Boolean) {
        // Other processes skip setup, so no appender is opened there.
        if (!mainProcess) return
        val logger = XlogLogger()
        logger.start()
        PrefixedLogger.getInstance().addLogger(logger)
    }

    override fun onTerminate(app: Application) {
        LogPrinter.warn(
            StringCipher.decrypt2(byteArrayOf(), 0x4f),
            StringCipher.decrypt2(byteArrayOf(), 0xcf),
        )
        // The warning is logged before the close, while the appender is still open.
        Log.appenderClose()
    }

    override fun onStart(app: Application) {
    }

    override fun onForeground(app: Application, enterForeground: Boolean) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

    companion object {
        @JvmField
        val sig: String = StringDecoder.decode(byteArrayOf(), 0x76)
    }
}
