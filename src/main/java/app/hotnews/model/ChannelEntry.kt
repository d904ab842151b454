/*
 * Pairs a label text with a channel value, read by Gson from the keys "text" and "channel" and
 * made Parcelable through the parcelize plugin.
 */
package app.hotnews.model

import android.os.Parcelable
import app.util.strings.StringCipher
import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelEntry(
    @SerializedName("text") val text: String,
    @SerializedName("channel") val channel: String
) : Parcelable {

    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 169) + text + StringCipher.decode(byteArrayOf(), 140) + channel + StringDecoder.decode(byteArrayOf(), 182)
    }
}
