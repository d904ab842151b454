package app.main.ads.cpu.feed

import ads.cpu.feed.BaseItem
import app.hotnews.model.ChannelEntry
import app.hotnews.model.HotItem

/** A page of the Baidu content feed loaded for one ad place: its items, the news tab they show under, the source stats name. */
abstract class AdConfigManager(placeId: String) : BaseItem(placeId) {
    abstract fun getPlaceId(): String

    fun getNewsTab(): ChannelEntry? = entry

    fun getAdSource(): String = name

    fun updateItems(list: List<HotItem>) {
        items = list
    }
}
