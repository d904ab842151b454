/*
 * Refreshes the widgets from the page repository. It casts the fetch result to ItemState and its
 * payload to BaseItem, and passes that item's list to WidgetProvider's listeners. It then switches
 * to the main thread to update WidgetManager and notify it, in that order.
 */
package app.widget.refresh2

import ads.cpu.feed.BaseItem
import app.core2.ItemState
import app.data.config.CacheConfig
import app.lazy.worker.BaseTask
import app.repo.items.PageRepository
import app.sdk.log.DefaultLogTag
import app.widget2.WidgetManager
import com.app.widget.WidgetProvider
import com.d.wa.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateWorker : BaseTask() {

    companion object
    {
        @JvmField
        val TAG = app.crypt.StringDecoder.decrypt2(byteArrayOf(),111)
    }
    override fun getTag(): String
    {
        return app.crypt.StringDecoder.decrypt2(byteArrayOf(),47)
    }

    /**
     * The attempt number is ignored, so every retry waits the same configured timeoutMillis.
     */
    override fun getDelayFor(attempt: Int): Long
    {
        return CacheConfig.getInstance().timeoutMillis
    }

    override suspend fun execute(): Boolean
    {
        DefaultLogTag.DEFAULT.debug(StringDecoder.decode(byteArrayOf(),212),StringDecoder.decode(byteArrayOf(),60))
        // A result that is not an ItemState throws ClassCastException and fails the task before
        // any widget work.
        val siteActive = PageRepository.getInstance().fetchPages() as ItemState<*>

        // A null payload leaves data and boxes null, so the listeners are called with null.
        val data = siteActive.payload as BaseItem?
        val boxes = data?.items
        WidgetProvider.reportListeners(boxes)
        withContext(Dispatchers.Main)
        {
            // Rebind and redraw the widget on the main thread.
            WidgetManager.run {
                update()
                notifyWidgetsChanged()
            }
        }

        return true
    }
}
