/*
 * Carries one message's display fields, read by Gson and Serializable so the whole object can be
 * passed or stored. The text and icon fields are nullable. The getters turn null into an empty
 * string, or into a decoded fallback for the loading and finish messages.
 */
package app.ads.config

import app.common.storage.Storage
import app.common.text.TextDecoder
import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MessageConfig : Serializable {
    companion object {
        /**
         * Computed once, when the companion initialises. Companion fields are static, so Java
         * serialization never writes them.
         */
        val storageName: String = Storage.Names.defaultName()
        @JvmField
        val defaultText: String = TextDecoder.decode(byteArrayOf(), 226)
    }

    @SerializedName("msgId")
    var msgId = ""

    @SerializedName("msgType")
    var msgType = ""

    @SerializedName("icon1")
    var icon1: String? = ""

    @SerializedName("text1")
    var text1: String? = ""

    @SerializedName("icon2")
    var icon2: String? = ""

    @SerializedName("text2")
    var text2: String? = ""

    @SerializedName("btnText")
    var btnText: String? = ""

    @SerializedName("loadingMsg")
    var loadingMsg: String? = null

    /**
     * The JSON key is spelled finshMsg, so the payload must use exactly that key to fill this
     * field.
     */
    @SerializedName("finshMsg")
    var finishMsg: String? = null

    @SerializedName("per")
    var percentage = StringDecoder.decode(byteArrayOf(), 177)

    fun getText1OrEmpty(): String {
        return text1 ?: ""
    }

    fun getText2OrEmpty(): String {
        return text2 ?: ""
    }

    fun getIcon1OrEmpty(): String {
        return icon1 ?: ""
    }

    fun getIcon2OrEmpty(): String {
        return icon2 ?: ""
    }

    fun getBtnTextOrEmpty(): String {
        return btnText ?: ""
    }

    /**
     * An empty string is returned as is; only null switches to the fallback.
     */
    fun getLoadingMsgOrDefault(): String {
        return loadingMsg ?: StringDecoder.decode(byteArrayOf(), 249)
    }

    fun getFinishMsgOrDefault(): String {
        return finishMsg ?: StringDecoder.decode(byteArrayOf(), 253)
    }
}
