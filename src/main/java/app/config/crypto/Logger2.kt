/*
 * Forwards log calls at five levels to LogWriter with the same tag, message and optional
 * throwable, but only while the shared LogConfig has enabled set. The flag is read on every call,
 * so a change takes effect at once. Because it starts false, nothing is written until some code
 * turns it on.
 */
package app.config.crypto

import app.core4.LogConfig
import app.logging.LogWriter

object Logger2 {
    fun debug(tag: String, message: String, throwable: Throwable? = null) {
        if (LogConfig.getInstance().enabled) {
            LogWriter.debug(tag, message, throwable)
        }
    }

    fun info(tag: String, message: String, throwable: Throwable? = null) {
        if (LogConfig.getInstance().enabled) {
            LogWriter.info(tag, message, throwable)
        }
    }

    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        if (LogConfig.getInstance().enabled) {
            LogWriter.warn(tag, message, throwable)
        }
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        if (LogConfig.getInstance().enabled) {
            LogWriter.error(tag, message, throwable)
        }
    }

    fun verbose(tag: String, message: String, throwable: Throwable? = null) {
        if (LogConfig.getInstance().enabled) {
            LogWriter.verbose(tag, message, throwable)
        }
    }
}
