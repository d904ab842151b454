package app.ads.config

import com.d.wa.StringDecoder

class NullSafeRecord(val config: AdConfig) {

    fun appId(): String = config.getAppId() ?: ""
    fun code(): String = config.getCode() ?: ""
    fun appKey(): String = config.getAppKey() ?: ""
    fun listMsg(): String = config.getListMsg() ?: ""
    fun slotS1(): String = config.getSlotS1() ?: ""
    fun slotT1(): String = config.getSlotT1() ?: ""
    fun videoBack(): String = config.getVideoBack() ?: ""
    fun videoBase(): String = config.getVideoBase() ?: ""
    fun relatedMsg(): String = config.getRelatedMsg() ?: ""
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), 3))
        append(appId())
        append(StringDecoder.decode(byteArrayOf(), 37))
        append(code())
        append(StringDecoder.decode(byteArrayOf(), 185))
        append(appKey())
        append(StringDecoder.decode(byteArrayOf(), 24))
        append(listMsg())
        append(app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 5))
        append(slotS1())
        append(app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 138))
        append(slotT1())
        append(app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 61))
        append(videoBack())
        append(app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 146))
        append(videoBase())
        append(app.crypt.core.text.codec.StringDecoder.decrypt(byteArrayOf(), 210))
        append(relatedMsg())
        append(')')
    }
}
