/*
 * Turns FeedItem records into HotItem entries for one channel and wires click handling onto each.
 * bindItems replaces the items list and the entry, giving every HotItem its own ViewClickBinder.
 * Once given a ViewBundle, the binder sets one shared listener on the bundle's primary views. A
 * click opens the item's jumpUrl in WebViewActivity and records the click, and the activity's
 * callback records the result.
 */
package ads.cpu.feed

import android.content.Context
import android.view.View
import app.common.util.AppHolder
import app.core2.ValueConsumer
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem
import app.hotnews.model.ViewBundle
import app.sdk.log.DefaultLogTag
import com.d.wa.StringDecoder
import com.webapp.browser.WebViewActivity
import widget.action.StatsTracker

class ListBuilder(override val name: String) : BaseItem(name) {

    /**
     * Builds a new list on every call, so earlier items are dropped; an empty feeds list leaves
     * items empty but still sets entry.
     */
    fun bindItems(newsTab: ChannelEntry?, feeds: List<FeedItem>) {
        items = ArrayList<HotItem>().apply {
            feeds.forEach {
                add(
                    HotItem().apply {
                        title = it.title
                        desc = ""
                        author = it.flag
                        updateTime = it.picture
                        imgList = it.splitIds()
                        jumpUrl = it.url
                        sdkType = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 218)
                        viewTracker = ViewClickBinder(this)
                        this.newsTab = newsTab
                        // 1 when the item has images, otherwise 0
                        type = if ((imgList?.size ?: 0) > 0) 1 else 0
                    }
                )
            }
        }
        entry = newsTab
    }

    inner class ViewClickBinder(private val item: HotItem) : ValueConsumer<ViewBundle?> {
        private val clickListener : View.OnClickListener
        /**
         * Application context until accept replaces it with the bound view's context, which later
         * clicks launch from.
         */
        private var context : Context = AppHolder.getContext()

        init {
            clickListener = View.OnClickListener {
                // A null title or jumpUrl is passed on as an empty string.
                WebViewActivity.startActivity(context, item.title ?: "", item.jumpUrl ?: "", 1, object : ValueConsumer<Boolean> {
                    override fun accept(success: Boolean?) {
                        DefaultLogTag.DEFAULT.info(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 138), StringDecoder.decrypt(byteArrayOf(), 230) + success)
                        // The unqualified title is the enclosing ListBuilder's title, not the
                        // item's.
                        StatsTracker.trackResult(title, context, item)
                    }
                })
                StatsTracker.trackClick(title, context, item)
            }
        }

        override fun accept(t: ViewBundle?) {
            // A null bundle throws here; each call re-points context and attaches the same
            // listener again.
            context = t!!.view.context
            t.primaryViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }
    }
}
