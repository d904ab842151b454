package app.common.util

import app.log.LogPrinter
import com.d.wa.StringDecoder

object SettingHolder: LogPrinter(){

    private var setting = StringDecoder.decode(byteArrayOf(),8)

    override fun setTag(tag: String) {
        this.setting = tag
    }

    override fun getTag(): String {
        return this.setting
    }
}
