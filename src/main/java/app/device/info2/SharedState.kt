/*
 * Holds one process-wide SdkInfo source. A source given to setSource wins; otherwise a
 * BasicAppInfo created on first need is returned.
 */
package app.device.info2

import app.binding.common.sdk.SdkInfo
import app.info.basic.BasicAppInfo
import app.text.TextDecoder

class SharedState {

    private var customSource: SdkInfo? = null
    /**
     * Kotlin's default lazy is synchronized, so at most one BasicAppInfo is built per SharedState,
     * even across threads.
     */
    private val defaultSourceLazy = lazy { BasicAppInfo() }

    companion object {
        @JvmField
        val DEFAULT_KEY: String = TextDecoder.decode(byteArrayOf(), 210)

        private val instanceLazy = lazy { SharedState() }

        @JvmStatic
        fun getInstance(): SharedState = instanceLazy.value
    }

    private fun getDefaultSource(): SdkInfo = defaultSourceLazy.value

    fun setSource(source: SdkInfo) {
        customSource = source
    }

    fun getSource(): SdkInfo {
        return customSource ?: getDefaultSource()
    }
}
