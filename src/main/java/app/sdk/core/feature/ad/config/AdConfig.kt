package app.sdk.core.feature.ad.config

import app.log.LogPrinter
import com.d.wa.StringDecoder

/**
 * Log printer whose tag reads and writes a private label that starts as a decoded string.
 */
object AdConfig : LogPrinter() {
    private var label = StringDecoder.decrypt(byteArrayOf(), 117)

    override var tag: String
        get() = label
        set(value) {
            label = value
        }
}
