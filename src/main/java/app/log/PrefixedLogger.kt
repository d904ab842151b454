/*
 * Routes log calls to a writer held by LazyHolder, adding a configurable prefix to each tag first.
 * A single instance is created lazily through the companion and is shared process-wide. create
 * supplies a LogcatLogger as the default writer, and addLogger passes another writer to
 * replaceValue. The enabled flag on that same instance decides whether LogcatLogger prints
 * anything.
 */
package app.log

import app.lazy.LazyHolder
import app.common.util.ProcessNameResolver
import app.strings.codec.cipher.impl.StringCipher
import com.d.wa.StringDecoder

class PrefixedLogger : LazyHolder<LogWriter>(), LogWriter {
    var enabled: Boolean = false

    var prefix: String = StringCipher.decrypt(ByteArray(0), 33)
         set(value: String) {
            // Setting the prefix appends a separator and the current process suffix; a null or
            // empty suffix keeps the value as given. The initial value never passes through this
            // setter.
            val suffix: String? = ProcessNameResolver.getProcessSuffix(ProcessNameResolver.getProcessName())
            field = if ((suffix == null || suffix.length == 0)) value else ((value + StringCipher.decrypt(ByteArray(0), 242)) + suffix)
         }

    private fun withPrefix(tag: String): String {
        return (prefix + StringCipher.decrypt(ByteArray(0), 4)) + tag
    }

    override fun log(priority: Int, tag: String, message: String, e: Throwable?) {
        // Only the tag is rewritten; priority, message and throwable pass through unchanged.
        getOrCreate().log(priority, withPrefix(tag), message, e)
    }

    fun addLogger(writer: LogWriter) = replaceValue(writer)

    fun createLogger(tag: String): LogPrinter {
        return PrefixedLogger.LogTagHolder(tag)
    }

    override fun create(): LogWriter {
        return LogcatLogger()
    }

    private class LogTagHolder(
            initialTag: String
    ) : LogPrinter() {
        override var tag: String = initialTag
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(ByteArray(0), 163)
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instanceLazy: Lazy<PrefixedLogger> = lazy { PrefixedLogger() }
        val logger: LogWriter get() = getInstance()

        @JvmStatic
        fun getInstance(): PrefixedLogger {
            return lazyInstance()
        }

        private fun lazyInstance(): PrefixedLogger {
            return instanceLazy.value
        }
    }
}
