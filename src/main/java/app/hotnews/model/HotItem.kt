/*
 * Describes one hot-list entry that Gson fills by the JSON key named on each field, and that is
 * marked for Android parcelling; the class is open, so subtypes can add fields. Fields missing
 * from the JSON keep their initial values here, because the class has a no-argument constructor
 * that Gson can call.
 */
package app.hotnews.model

import android.os.Parcelable
import app.util.strings.StringCipher
import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import app.core2.ValueConsumer
import kotlinx.parcelize.Parcelize

@Parcelize
open class HotItem : Parcelable {

    @SerializedName("type")
    var type = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @SerializedName("imgList")
    var imgList: MutableList<String>? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("updateTime")
    var updateTime: String? = null

    @SerializedName("jumpUrl")
    var jumpUrl: String? = null

    @SerializedName("isNeedDownload")
    var isNeedDownload = false

    @SerializedName("isClose")
    var isClose = false

    @SerializedName("hotWord")
    var hotWord: String? = null

    @SerializedName("sdkType")
    var sdkType: String = StringCipher.decode(byteArrayOf(), 243)

    @SerializedName("hotId")
    var hotId: Long = -1

    @SerializedName("newsTab")
    var newsTab: ChannelEntry? = null

    @SerializedName("brandName")
    var brandName: String? = null

    @SerializedName("hotImage")
    var hotImage: String? = null

    @SerializedName("hotScore")
    var hotScore: Double = 0.0

    /**
     * Marked transient so Gson neither reads nor writes it; it holds a consumer of ViewBundle
     * values that is set at runtime rather than loaded from the feed.
     */
    @Transient
    var viewTracker: ValueConsumer<ViewBundle?>? = null

    override fun toString(): String {
        // Prints only type, title, desc, author, updateTime, imgList and jumpUrl, each after a
        // decoded label piece, and closes with a parenthesis.
        return (StringDecoder.decode(byteArrayOf(), 214) + this.type + StringCipher.decode(byteArrayOf(), 86) + this.title + StringDecoder.decode(byteArrayOf(), 1)
                + this.desc + StringDecoder.decode(byteArrayOf(), 95) + this.author + StringDecoder.decode(byteArrayOf(), 23) + this.updateTime
                + StringCipher.decode(byteArrayOf(), 58) + this.imgList + StringDecoder.decode(byteArrayOf(), 184) + this.jumpUrl
                + ")")
    }

    companion object {
        const val TYPE_ZERO: Int = 0
        const val TYPE_ONE: Int = 1
        const val TYPE_THREE: Int = 3
        const val TYPE_FOUR: Int = 4
        const val TYPE_FIVE: Int = 5
    }
}
