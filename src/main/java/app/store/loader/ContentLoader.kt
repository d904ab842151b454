/*
 * Loads a page through the shared PageRepository instance and reports under code 3 whether the
 * result isNone(), then returns it unchanged.
 */
package app.store.loader

import app.core2.ItemState
import ads.cpu.feed.BaseItem
import app.repo.items.PageRepository
import widget.action.WidgetActions
import com.d.wa.StringDecoder

class ContentLoader {

    suspend fun loadPage(key: String, index: Int): ItemState<BaseItem> {
        val result = PageRepository.getInstance().fetchPage(key, index)
        WidgetActions.notifyState(3, result.isNone())
        return result
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 135)
    }
}
