/*
 * Passes page requests straight to a lazily created CpuAdRepository, which is exposed through one
 * lazily built shared instance. The default load also reports whether its result isNone() before
 * returning it.
 */
package app.repo.items

import app.core2.ItemState
import app.cpu.ads.request.CpuAdRepository
import ads.cpu.feed.BaseItem
import widget.action.WidgetActions
import app.util.text.codec.strings.StringDecoder

class PageRepository private constructor() {

    private val client by lazy { CpuAdRepository() }

    suspend fun fetchPage(key: String, index: Int): ItemState<BaseItem> {
        return client.loadPage(key, index)
    }

    suspend fun fetchPages(): ItemState<BaseItem> {
        val result = client.loadDefault()
        // Status code 2 is sent on every default load, whether or not the result is empty.
        WidgetActions.notifyState(2, result.isNone())
        return result
    }

    companion object {
        private val sharedInstance by lazy { PageRepository() }

        @JvmField
        val cacheKey = StringDecoder.decode(byteArrayOf(), 196)

        @JvmStatic
        fun getInstance(): PageRepository = sharedInstance
    }
}
