/*
 * Serializable feed entry whose short JSON keys ("f", "u", "t", "p", "i", "c") map to readable
 * properties when Gson parses it. splitIds breaks the packed ids string into a list, and toString
 * prints every field after a decoded label.
 */
package ads.cpu.feed

import app.util.security.strings.codec.StringCipher
import com.d.wa.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedItem : Serializable {
    @SerializedName("f")
    var flag: String = ""

    @SerializedName("u")
    var url: String = ""

    @SerializedName("t")
    var title: String = ""

    @SerializedName("p")
    var picture: String = ""

    @SerializedName("i")
    var ids: String = ""

    @SerializedName("cmt_num")
    var commentCount: String = ""

    @SerializedName("display")
    var display: String? = ""

    @SerializedName("c")
    var category: String? = ""

    /**
     * Builds a fresh list on each call, so callers may change it without touching ids.
     */
    fun splitIds(): MutableList<String> {
        val result: MutableList<String> = mutableListOf()
        // Without this check an empty ids string would yield one empty element, because split
        // always returns at least one piece.
        if (!this.ids.isEmpty()) {
            // The separator is decoded at run time, and the empty entries that consecutive
            // separators produce are kept.
            for (split in this.ids.split(StringDecoder.decode(byteArrayOf(), 154))) {
                result.add(split)
            }
        }
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 193) + this.flag + StringDecoder.decode(byteArrayOf(), 103) + this.url + StringDecoder.decode(byteArrayOf(), 2) + this.title + StringCipher.decode(byteArrayOf(), 122) + this.picture + StringCipher.decode(byteArrayOf(), 234) + this.ids + StringDecoder.decode(byteArrayOf(), 152) + this.commentCount + StringCipher.decode(byteArrayOf(), 49) + this.display + StringDecoder.decode(byteArrayOf(), 143) + this.category + ")"
    }
}
