package app.assets.ui

import app.ads.config.AdConfig3
import app.crypt.StringDecoder

object ItemFormatterLambda :
    (AdConfig3.AdItem) -> CharSequence {
    override fun invoke(item: AdConfig3.AdItem): CharSequence {
        return if (item.tags.isNullOrEmpty())
            "${item.key}:${item.value}${StringDecoder.decode(byteArrayOf(), 203)}${item.label}]"
        else
            "${item.key}:${item.value}${StringDecoder.decode(byteArrayOf(), 72)}${item.label}${StringDecoder.decode(byteArrayOf(), 178)}${item.tags!!.joinToString(StringDecoder.decode(byteArrayOf(), 223)) { it }})"
    }
}
