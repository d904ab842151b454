/*
 * Publishes paged results through two LiveData fields: fetchPage writes to refreshLiveData on
 * reset and to loadMoreLiveData otherwise. search stores the query and then fetches the first
 * page. addPlaceholders inserts ItemEntry objects at page boundaries, with pageOffset and
 * firstLoad carrying position between calls, so a refresh call must come first.
 */
package app.feature.list.fragment

import androidx.lifecycle.MutableLiveData
import ads.cpu.feed.BaseItem
import ads.cpu.feed.ItemEntry
import app.analytics.RequestController
import app.core2.ItemState
import app.crypt.StringCodec
import app.nav.fragments.SettingsStore
import app.store.loader.ContentLoader
import app.viewmodel.BaseViewModel
import com.d.wa.StringDecoder
import widget.action.AdapterBinder
import java.util.concurrent.atomic.AtomicInteger

class ListViewModel(private val repository: ContentLoader) : BaseViewModel() {

    val refreshLiveData = MutableLiveData<ItemState<BaseItem>>()
    val loadMoreLiveData = MutableLiveData<ItemState<BaseItem>>()

    private var pageOffset = 0
    private var pageNumber = AtomicInteger(0)
    private var firstLoad = true

    var keyword = ""
    var category = ""

    fun fetchPage(reset: Boolean) {
        getLazyInstance {
            // A reset always asks for page 1; otherwise the page after the stored pageNumber, so a
            // stored 2 gives 3.
            val pageIndex = if (reset) 1 else pageNumber.get() + 1
            val result = repository.loadPage(category, pageIndex)
            // pageNumber moves to the requested index only when result.isNone() is true.
            if (result.isNone()) {
                pageNumber.set(pageIndex)
            }
            if (reset) {
                refreshLiveData.value = result
            } else {
                loadMoreLiveData.value = result
            }
        }
    }

    fun search(keyword: String, category: String) {
        this.keyword = keyword
        this.category = category
        if (!RequestController.getInstance()
                .isCached(StringDecoder.decode(byteArrayOf(), 146))
        ) {
            RequestController.getInstance()
                .enqueueDefault(StringDecoder.decode(byteArrayOf(), 142))
        }
        fetchPage(true)
    }

    private fun getPageSize(): Int {
        // startPage applies until addPlaceholders inserts its first entry, and pageSize applies
        // after that.
        return if (firstLoad) {
            SettingsStore.getInstance().startPage
        } else {
            SettingsStore.getInstance().pageSize
        }
    }

    // Inserts an entry at every page boundary; the position within the
    // current page carries over to the next call through pageOffset.
    fun addPlaceholders(refresh: Boolean, items: List<Any>): List<Any> {
        val content: MutableList<Any> = items.toMutableList()
        if (refresh) {
            firstLoad = true
            pageOffset = 0
        }

        // The first insertion index is the page size minus the items counted past the last
        // boundary, clamped at zero.
        var to = getPageSize() - pageOffset
        if (to < 0) {
            to = 0
        }

        while (to < content.size) {
            val position = to + 1
            content.add(
                to,
                ItemEntry(
                    StringCodec.decode(byteArrayOf(), 133),
                    AdapterBinder.createFirst(position),
                    AdapterBinder.createSecond(position)
                )
            )
            firstLoad = false

            // With startPage 3, pageSize 5 and 10 items, entries go in at 3 and then 9, and the
            // loop stops at 15.
            to = getPageSize() + position
        }

        // Items past the last boundary carry to the next call: 12 - (15 - 5) = 2, so the next call
        // starts at 5 - 2 = 3.
        pageOffset = content.size - (to - getPageSize())
        return content
    }

    companion object {
        private val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), 247)

        @JvmField
        val DEFAULT_TAG: String = StringCodec.decode(byteArrayOf(), 199)
    }
}
