package app.common.util

import app.log.LogPrinter
import com.d.wa.StringDecoder

object SettingHolder: LogPrinter(){

    private var setting = StringDecoder.decode(byteArrayOf(),8)

    override var tag: String
        get() = this.setting
        set(tag) {
            this.setting = tag
        }
}
