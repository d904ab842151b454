/*
 * Each HotItem row is routed to one of five card delegates by its type field. ItemEntry rows go to
 * a private delegate that shows an ad inside a bare FrameLayout. The helpers choose between native
 * ad layouts by the parity of the position and build a centered TextView for each channel.
 */
package widget.action

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ads.cpu.feed.ItemEntry
import app.ad.nativeview.AdNode
import app.ad.nativeview2.NativeAdViewFd7
import app.ad.nativeview2.NativeAdViewNm7
import app.ad.nativeview2.NativeAdViewRhc
import app.ad.nativeview2.NativeAdViewW77
import app.analytics.RequestController
import app.bootstrap.AnalyticsTracker
import app.core2.ValueConsumer
import app.delegate.linker.BaseListFragment
import app.delegate.linker.JavaClassLinker
import app.delegate.linker.MultiTypeAdapter
import app.feature.card.delegate.CardItemAdapter
import app.feature.card.delegate.SingleImageCardDelegate
import app.feature.card.delegate.TextItemAdapter
import app.feature.card.delegate.ThreeImageCardDelegate
import app.hotnews.feature.card.ui.delegate.HotCardAdapter
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem
import app.tag.target.ViewGroupTarget

/** Sets up the news lists: a card delegate per item type, the ad entries put between pages, the channel tab views. */
object AdapterBinder {

    /**
     * All five delegates are registered up front and the linker picks one per item, so any type
     * not matched below falls back to the text card.
     */
    fun registerItemTypes(activity: FragmentActivity, adapter: MultiTypeAdapter) {
        adapter.register(HotItem::class.java, TextItemAdapter(), SingleImageCardDelegate(), ThreeImageCardDelegate(),
            CardItemAdapter(), HotCardAdapter()).setJavaClassLinker(object : JavaClassLinker<HotItem> {
            override fun getJavaClass(viewType: Int, data: HotItem) = when (data.type) {
                HotItem.TYPE_ONE -> SingleImageCardDelegate::class.java
                HotItem.TYPE_THREE -> ThreeImageCardDelegate::class.java
                HotItem.TYPE_FOUR -> CardItemAdapter::class.java
                HotItem.TYPE_FIVE -> HotCardAdapter::class.java
                else -> TextItemAdapter::class.java
            }
        })
    }

    /** Ad entries show their ad in the list row while [owner] lives; each shown ad is counted for [channel]. */
    fun bindItemActions(activity: FragmentActivity, owner: LifecycleOwner, adapter: MultiTypeAdapter, channel: String) {
        adapter.register(ItemEntry::class.java, AdEntryDelegate(owner, channel))
    }

    /** The cards still to show: those the user closed stay out. */
    fun convertItems(list: List<HotItem>): List<Any> = list.filter { !it.isClose }

    /**
     * Even positions get NativeAdViewNm7 and odd ones NativeAdViewFd7. Position 3 gives 3 % 2 = 1,
     * so Fd7. Position -3 gives -1, which also falls to Fd7.
     */
    fun createFirst(position: Int): AdNode = if (position % 2 == 0) NativeAdViewNm7() else NativeAdViewFd7()

    /**
     * Uses the same parity rule as createFirst, with the second pair of layouts.
     */
    fun createSecond(position: Int): AdNode = if (position % 2 == 0) NativeAdViewRhc() else NativeAdViewW77()

    /**
     * A plain centered text tab showing the channel's text, with no style or padding set.
     */
    fun createView(context: Context, entry: ChannelEntry): View = TextView(context).apply {
        text = entry.text
        gravity = Gravity.CENTER
    }

    private class AdEntryDelegate(private val lifecycleOwner: LifecycleOwner, private val channel: String) :
        BaseListFragment<ItemEntry, RecyclerView.ViewHolder>() {

        /**
         * Each row is an empty full-width frame that wraps its content height. The ad is added to
         * it at bind time.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ItemEntry) {
            val container = holder.itemView as ViewGroup
            // A recycled row may still hold the previous item's views, so the container is cleared
            // first.
            container.removeAllViews()
            // The handle from an earlier bind of this entry is closed before a new one replaces
            // it, so one entry never keeps two open.
            item.extra?.close()
            // The new handle is stored on the entry for the next bind. The callback logs feed_ad
            // with this delegate's channel each time it fires.
            item.extra = RequestController.getInstance().showWithSize(item.name, ViewGroupTarget(container), lifecycleOwner, item.first,
                callback = ValueConsumer { AnalyticsTracker.logEvent("feed_ad", mapOf("channel" to channel)) })
        }
    }
}
