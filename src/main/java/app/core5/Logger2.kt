/*
 * Thin wrappers over LogPrinter.DEFAULT that emit only while AppHolder.isEnabled() is true.
 * logDebug and logError use fixed decoded tags, while logTagged and logWarning take the caller's
 * tag. logTagged writes at error level and logWarning at debug level.
 */
package app.core5

import app.crypt.TextDecoder
import app.log.LogPrinter

object Logger2 {

    init {
        TextDecoder.decrypt2(byteArrayOf(), 12)
    }

    @JvmStatic
    fun logDebug(message: String) {
        // The flag is read on each call, so changing AppHolder.enabled takes effect at once.
        if (AppHolder.isEnabled())
            LogPrinter.DEFAULT.debug(TextDecoder.decrypt2(byteArrayOf(), 236), message)
    }

    @JvmStatic
    fun logTagged(tag: String, message: String) {
        if (AppHolder.isEnabled())
            LogPrinter.DEFAULT.error(tag, message)
    }

    @JvmStatic
    fun logError(message: String) {
        if (AppHolder.isEnabled())
            LogPrinter.DEFAULT.error(TextDecoder.decrypt2(byteArrayOf(), 70), message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        if (AppHolder.isEnabled())
            LogPrinter.DEFAULT.debug(tag, message)
    }
}
