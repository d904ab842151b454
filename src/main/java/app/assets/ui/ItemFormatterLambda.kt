package app.assets.ui

import app.ads.config.AdConfig3
import app.crypt.StringDecoder

object ItemFormatterLambda :
    (AdConfig3.AdItem) -> CharSequence {
    override fun invoke(item: AdConfig3.AdItem): CharSequence {
        return if (item.path.isNullOrEmpty())
            "${item.k1}:${item.l1}${StringDecoder.decode(byteArrayOf(), 203)}${item.m1}]"
        else
            "${item.k1}:${item.l1}${StringDecoder.decode(byteArrayOf(), 72)}${item.m1}${StringDecoder.decode(byteArrayOf(), 178)}${item.path!!.joinToString(StringDecoder.decode(byteArrayOf(), 223)) { it }})"
    }
}
