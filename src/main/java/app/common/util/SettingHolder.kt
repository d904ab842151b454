/*
 * Exposes this LogPrinter singleton, also as AD_CHANNEL, with a mutable tag that starts from a
 * decoded string.
 */
package app.common.util

import app.log.LogPrinter
import com.d.wa.StringDecoder

object SettingHolder: LogPrinter(){

    private var setting = StringDecoder.decode(byteArrayOf(),8)

    @JvmField
    val AD_CHANNEL: LogPrinter = this

    override var tag: String
        get() = this.setting
        set(tag) {
            this.setting = tag
        }
}
