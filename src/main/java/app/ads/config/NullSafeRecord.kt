/*
 * Wraps an AdConfig2 and presents each of its nullable text fields as a non-null String, giving ""
 * when the field is null. toString joins decoded text pieces and these values in a fixed order,
 * closing with a parenthesis.
 */
package app.ads.config

import com.d.wa.StringDecoder

class NullSafeRecord(val config: AdConfig2) {

    /**
     * Each accessor reads the wrapped config on every call and keeps no copy.
     */
    fun appId(): String = config.appId ?: ""
    fun code(): String = config.code ?: ""
    fun appKey(): String = config.appKey ?: ""
    fun listMsg(): String = config.listMsg ?: ""
    fun slotS1(): String = config.slotS1 ?: ""
    fun slotT1(): String = config.slotT1 ?: ""
    fun videoBack(): String = config.videoBack ?: ""
    fun videoBase(): String = config.videoBase ?: ""
    fun relatedMsg(): String = config.relatedMsg ?: ""
    /**
     * Values are appended in accessor order, each after its own decoded piece, so missing fields
     * show as nothing between two pieces.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), 3))
        append(appId())
        append(StringDecoder.decode(byteArrayOf(), 37))
        append(code())
        append(StringDecoder.decode(byteArrayOf(), 185))
        append(appKey())
        append(StringDecoder.decode(byteArrayOf(), 24))
        append(listMsg())
        // From here on, the pieces come from the app.crypt decoder instead of
        // com.d.wa.StringDecoder.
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
