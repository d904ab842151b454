/*
 * Holds one process-wide LogConfig, created lazily on the first getInstance call. Its mutable
 * enabled flag starts false and gates Logger2 output.
 */
package app.core4

import com.d.wa.StringDecoder

class LogConfig private constructor() {
    var enabled: Boolean = false

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 136)
        private val lazyInstance = lazy { LogConfig() }

        @JvmStatic
        fun getInstance(): LogConfig {
            return resolveInstance()
        }

        private fun resolveInstance(): LogConfig = lazyInstance.value
    }
}
