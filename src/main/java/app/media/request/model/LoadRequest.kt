/*
 * Holds one load request for a URL, together with an optional lifecycle owner, ad nodes, timing
 * and retry values, layout sizes and a parameter map created on first use. Only the constructor
 * properties count for data-class equality, hashing and copy, so copy resets every body field to
 * its default.
 */
package app.media.request.model

import androidx.lifecycle.LifecycleOwner
import app.guard.codec.text.decoder.TextDecoder
import app.ad.nativeview.AdNode
import app.feed.cards.model.FeedCard
import com.d.wa.StringDecoder

data class LoadRequest(val url: String, var owner: LifecycleOwner? = null,
                       var secondary: AdNode? = null,
                       var timeoutMs: Long = 0L,var retryCount: Int = 0): Any() {
    var mainItem: AdNode? = null
    var params: HashMap<String, String>? = null
    var state = 0
    var title: String = ""
    var priority = 0
    var fallback: AdNode? = null
    var next: AdNode? = null
    var count: Int = 0
    var listener: FeedCard? = null
    var width = 0
    var height = 0

    // Stores the pair under two fixed keys, creating the map on first use.
    fun putParams(name: String, value: String) {
        if (params == null) params = hashMapOf()
        params?.put(TextDecoder.decode(byteArrayOf(), 243), name)
        params?.put(TextDecoder.decode(byteArrayOf(), 66), value)
    }

    /**
     * Also passes title and url to putParams, so each call overwrites the pair stored by the
     * previous call under the same two keys.
     */
    fun setTitleAndUrl(title: String, url: String) {
        this.title = title
        putParams(title, url)
    }

    /**
     * Shows owner and secondary only as true or false and leaves out params and the other body
     * fields.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 58)).append(url)
            .append(StringDecoder.decode(byteArrayOf(), 102)).append(owner != null)
            .append(StringDecoder.decode(byteArrayOf(), 124))
            .append(secondary != null)
            .append(TextDecoder.decode(byteArrayOf(), 36)).append(timeoutMs)
            .append(TextDecoder.decode(byteArrayOf(), 141)).append(retryCount)
            .append(StringDecoder.decode(byteArrayOf(), 22))
            .append(title)
            .append(TextDecoder.decode(byteArrayOf(), 128)).append(priority).append(')').toString()
    }
}
