/*
 * Sends log calls to the xlog file appender. Constructing the logger loads two native libraries.
 * start() then sets up the appender and watches the foreground state, flushing logs synchronously
 * when that state turns false. log() adds any throwable's stack trace to the message and picks the
 * xlog level from the numeric priority.
 */
package app.logging

import com.d.wa.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import app.common.util.AppHolder
import app.core.ForegroundTracker
import app.core2.OnceObserver
import app.log.LogWriter as AdHost
import app.log.PrefixedLogger
import app.shared.text.StringCipher
import app.toolkit.error.stackTraceText

internal class XlogLogger : AdHost {
    /**
     * The libraries load at construction, before configureAppender calls into xlog.
     */
    init {
        System.loadLibrary(StringCipher.decrypt2(byteArrayOf(), 0xec))
        System.loadLibrary(StringCipher.decrypt2(byteArrayOf(), 0xb1))
    }

    private fun configureAppender() {
        val xLogConfig = Xlog.XLogConfig()
        val holder = AppHolder.getContext()
        // externalCacheDir can be null when external storage is unavailable, so the internal cache
        // directory is used instead.
        val dir = holder.externalCacheDir ?: holder.cacheDir
        val name = File(dir, StringDecoder.decode(byteArrayOf(), 0x9d))
        val prefix = PrefixedLogger.getInstance().prefix
        xLogConfig.mode = 0
        xLogConfig.logdir = name.absolutePath
        xLogConfig.nameprefix = prefix
        xLogConfig.compressmode = 0
        xLogConfig.compresslevel = 0
        xLogConfig.cachedir = ""
        xLogConfig.cachedays = 0
        xLogConfig.level = 0
        // The alive time is given in seconds: 60 × 60 × 24 × 7 = 604,800.
        Xlog().apply {
            // Keep log files for seven days
            setMaxAliveTime(0, (60 * (60 * 24L)) * 7L)
        }.let(Log::setLogImp)
        // The enabled flag is read only once, here, so later changes do not turn console output on
        // or off.
        Log.setConsoleLogOpen(PrefixedLogger.getInstance().enabled)
        Log.appenderOpen(
            xLogConfig.level,
            xLogConfig.mode,
            xLogConfig.cachedir,
            xLogConfig.logdir,
            xLogConfig.nameprefix,
            xLogConfig.cachedays,
        )
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        var msg = message
        // The separator and stack trace are added to the message, so the trace is written in the
        // same entry.
        throwable?.also { msg += StringDecoder.decode(byteArrayOf(), 0xb4) + stackTraceText(it) }
        // Priorities follow android.util.Log levels
        when (priority) {
            // Only 2, 3, 5 and 6 have their own level. 4 and any other value, such as 7, are
            // logged as info.
            2 -> Log.v(tag, msg)
            3 -> Log.d(tag, msg)
            5 -> Log.w(tag, msg)
            6 -> Log.e(tag, msg)
            else -> Log.i(tag, msg)
        }
    }

    fun start() {
        // The appender is opened before the observer is registered, so any flush goes to an open
        // appender.
        configureAppender()
        // Flush pending logs whenever the observed value turns false
        ForegroundTracker.getInstance().getForeground().observeForever(OnceObserver{
            if (!it) Log.appenderFlushSync(false)
        })
    }

    companion object {
        @JvmField
        val sig: String = StringCipher.decrypt2(byteArrayOf(), 0x2f)
    }
}
