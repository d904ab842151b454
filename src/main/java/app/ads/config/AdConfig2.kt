/*
 * Holds ad settings that Gson reads from JSON: which ad SDK to use, credentials and slot strings
 * for each network, and how ads are placed in a news list. Numeric settings arrive as strings. The
 * AsInt getters and isUseNewsAd parse them on every read and fall back to fixed defaults when
 * parsing fails, so callers never see a parse error.
 */
package app.ads.config

import app.common.text.TextDecoder
import app.hotnews.model.SdkConfig
import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as ConfigKey

class AdConfig2 {

    /**
     * Gson writes this field through reflection, so the private setter only stops other Kotlin
     * code from assigning it. The same holds for baiduAd.
     */
    @SerializedName("tt")
    var ttAd: SdkConfig.AppId? = null
        private set

    @SerializedName("baidu")
    var baiduAd: SdkConfig.AuthResult? = null
        private set

    @SerializedName("sdkType")
    var sdkType = ""

    @SerializedName("useNewsAd")
    var useNewsAd = StringDecoder.decode(byteArrayOf(), 227)
    fun isUseNewsAd(): Boolean {
        // Elvis binds tighter than ==, so this reads as (parsed ?: 0) == 1: "1" gives true, while
        // "2" or "yes" give false.
        return useNewsAd.toIntOrNull() ?: 0 == 1
    }

    /**
     * This is an exact, case-sensitive comparison, and the constant is decoded again on every
     * read.
     */
    val isSdkTypeA: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 153)

    val isSdkTypeB: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 107)

    val isSdkTypeC: Boolean
        get() = sdkType == TextDecoder.decode(byteArrayOf(), 249)

    @SerializedName("newsFirstAd")
    var newsFirstAd = StringDecoder.decode(byteArrayOf(), 160)

    /**
     * Any signed integer passes through unchecked, such as "0" or "-2". Only non-numeric text
     * yields 1.
     */
    val newsFirstAdAsInt: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    @SerializedName("newsAdInterval")
    var newsAdInterval = StringDecoder.decode(byteArrayOf(), 176)

    /**
     * The parsing matches newsFirstAdAsInt, but the fallback is 3, so "abc" gives 3 and "5" gives
     * 5.
     */
    val newsAdIntervalAsInt: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    @SerializedName("newsFont")
    var newsFont = StringDecoder.decode(byteArrayOf(), 191)

    val newsFontAsInt: Int
        get() = newsFont.toIntOrNull() ?: 1


    /**
     * Reports only the SDK type, appid and the four news settings. Credentials, slot strings and
     * both ad objects are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 170) + sdkType + TextDecoder.decode(byteArrayOf(), 14) + appId + TextDecoder.decode(byteArrayOf(), 2) + useNewsAd + TextDecoder.decode(byteArrayOf(), 94) + newsFirstAd + TextDecoder.decode(byteArrayOf(), 75) + newsAdInterval + StringDecoder.decode(byteArrayOf(), 108) + newsFont + "]"
    }

    @SerializedName("appid")
    var appId = ""

    @SerializedName("code")
    var code = ""

    @SerializedName("appkey")
    var appKey = ""

    @SerializedName("list_msg")
    var listMsg = ""

    /**
     * ConfigKey is an import alias of SerializedName, so s1 and t1 are ordinary JSON keys.
     */
    @ConfigKey("s1")
    var slotS1 = ""

    @ConfigKey("t1")
    var slotT1 = ""

    @SerializedName("video_back")
    var videoBack = ""

    @SerializedName("video_base")
    var videoBase = ""

    @SerializedName("related_msg")
    var relatedMsg = ""

    companion object {
        /**
         * JvmField exposes these to Java as static fields. Each one is decoded once, when the
         * companion initialises.
         */
        @JvmField
        val defaultKey: String = StringDecoder.decode(byteArrayOf(), 94)
        @JvmField
        val defaultAlias: String = TextDecoder.decode(byteArrayOf(), 52)
        @JvmField
        val defaultPlaceholder: String = TextDecoder.decode(byteArrayOf(), 115)

        /**
         * These bodies are empty, so calling any of these methods has no effect.
         */
        @JvmStatic
        @Deprecated("no use")
        fun unusedInit() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedLoad() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedSave() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedReset() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedClear() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedRefresh() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedRelease() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedUpdate() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun unusedCheck() {
        }
    }

}
