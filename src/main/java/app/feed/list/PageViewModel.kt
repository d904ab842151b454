/*
 * Splices sponsored entries into feed pages fetched from a Catalog and publishes page results
 * through LiveData. loadPage fetches a page in a coroutine and routes first pages to
 * resultLiveData and later ones to pageLiveData. insertAds keeps pageOffset and firstPage across
 * calls, so pages must be passed through it in feed order, with isFirst set on the first page.
 */
package app.feed.list

import ads.cpu.feed.BaseItem
import ads.cpu.feed.ItemEntry
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.RequestController
import app.core2.ItemState
import app.coroutines.CoroutineLauncher
import app.crypt.StringDecoder
import app.hotnews.model.ChannelEntry
import app.nav.fragments.SettingsStore
import app.store.loader.Catalog
import com.d.wa.TextCodec
import java.util.concurrent.atomic.AtomicInteger
import widget.action.AdapterBinder

class PageViewModel(private val repository: Catalog) {
    private var pageCounter = AtomicInteger(0)

    // Смещение индекса вставок, переносимое между страницами
    private var pageOffset: Int = 0

    /**
     * Chooses the gap size: startPage until the first insertion, then pageSize.
     */
    private var firstPage = true

    private val pageLimit: Int
        get() = if (firstPage) SettingsStore.getInstance().startPage
        else SettingsStore.getInstance().pageSize

    val resultLiveData = MutableLiveData<ItemState<BaseItem>>()
    val pageLiveData = MutableLiveData<ItemState<BaseItem>>()

    /**
     * Inserts an entry after every pageLimit items, counting items carried over from earlier
     * pages. For example, with startPage 10, pageSize 5 and 25 items, entries land at 10, 16 and
     * 22, and pageOffset becomes 5.
     */
    fun insertAds(cxt : Context, isFirst: Boolean, raw: List<Any>): List<Any> {
        // When keepAlive is set, the list is returned unchanged and the offset state is not
        // touched.
        if (SettingsStore.getInstance().keepAlive) return raw

        val itemsResult = raw.toMutableList()

        // A first page resets the gap and offset tracking.
        if (isFirst) {
            firstPage = true
            pageOffset = 0
        }

        // Начинаем с того, сколько "разрешено" показать элементов с предыдущих страниц
        var actualIndex = pageLimit - pageOffset
        if (actualIndex < 0) actualIndex = 0

        // pageLimit is read again on each pass, so the first gap can differ from the later ones.
        while (actualIndex < itemsResult.size) {
            val adPosition = actualIndex + 1
            val binder = AdapterBinder
            itemsResult.add(actualIndex, ItemEntry(
                TextCodec.decode(byteArrayOf(),68),
                binder.createFirst(adPosition),
                binder.createSecond(adPosition)
            ))
            firstPage = false
            actualIndex += pageLimit + 1 // +1 учитывает добавленную вставку
        }
        // Считаем следующий pageOffset: сколько элементов после последней вставки до конца массива
        val afterInsertionPos = actualIndex - pageLimit
        pageOffset = itemsResult.size - afterInsertionPos  // количество элементов после последней рекламы
        return itemsResult
    }

     /**
      * Publishes the channel detail into resultLiveData, replacing the page value. A null result
      * leaves the current value in place.
      */
     suspend fun loadNextPage(channel: ChannelEntry){

            val state = repository.fetchDetail(channel)
            if (state != null) {
                resultLiveData.setValue(ItemState.createWithValue(state))
            }

    }

    fun loadPage(pName: String, isFirst: Boolean, channel: ChannelEntry?) {
        CoroutineLauncher.launch  {

            if (!SettingsStore.getInstance().keepAlive) {
                val count = RequestController.getInstance().getCount(StringDecoder.decrypt( byteArrayOf(), 5))
                if (count < 2) {
                         RequestController.getInstance().enqueueDefault( StringDecoder.decrypt( byteArrayOf(), 130))
                }
            }


            // pageCounter changes only when a result is none. Otherwise the next later-page call
            // requests the same index again.
            val pageIndex = if (isFirst) 1 else pageCounter.get() + 1
            val result = repository.fetchPage(pName, channel, pageIndex)

            if (result.isNone()) {
                pageCounter.set(pageIndex)

            }

            if (isFirst) {

                resultLiveData.setValue(result)

                // The detail is fetched only after a non-empty first page for a known channel.
                if (!result.isNone() && channel != null) {
                    loadNextPage(channel)
                }
            } else pageLiveData.setValue(result)


            if (!SettingsStore.getInstance().keepAlive) {
                val count =
                    RequestController.getInstance().getCount(StringDecoder.decrypt( byteArrayOf(), 55))
                if (count < 4) {
                    RequestController.getInstance()
                        .enqueueDefault( StringDecoder.decrypt( byteArrayOf(), 80))
                }
            }


        }




    }

    companion object {
        const val DEBUG: Boolean = true
        val TAG: String = StringDecoder.decrypt( byteArrayOf(), 230)

        private val KEY: String = StringDecoder.decrypt( byteArrayOf(), 163)
    }

}
