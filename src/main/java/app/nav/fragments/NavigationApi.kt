/*
 * Declares what screens ask of the content SDK: availability checks, fragments built by URL or by
 * page index that may be null, and item loads. The loads answer through a ValueConsumer of
 * ItemState rather than returning a value.
 */
package app.nav.fragments

import androidx.fragment.app.Fragment
import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem

/** The content SDK's pages and feeds, as the app's screens ask for them. */
interface NavigationApi {
    fun isEnabled(): Boolean
    /**
     * Answers through the consumer instead of returning, unlike isEnabled.
     */
    fun queryState(consumer: ValueConsumer<Boolean>)
    fun createFragment(url: String, title: String): Fragment?
    fun loadItems(consumer: ValueConsumer<ItemState<List<HotItem>>>)
    fun createPageFragment(pageIndex: Int, title: String): Fragment?
    fun loadPageItems(pageIndex: Int, consumer: ValueConsumer<ItemState<List<ChannelEntry>>>)
    fun isSupported(): Boolean
    fun loadCategory(categoryId: Int, consumer: ValueConsumer<ItemState<List<HotItem>>>)
    fun loadSection(channel: ChannelEntry, categoryId: Int, consumer: ValueConsumer<ItemState<List<HotItem>>>)
    fun isReady(): Boolean
}
