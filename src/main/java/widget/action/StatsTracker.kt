package widget.action

import android.content.Context
import app.hotnews.model.HotItem
import com.app.widget.AnalyticsFacade

/** Reports a news item opened from a list ([trackClick]) and the reader's return from its page ([trackResult]). */
object StatsTracker {
    fun trackClick(page: String, context: Context, item: HotItem) = report("news_click", page, item)

    fun trackResult(page: String, context: Context, item: HotItem) = report("news_return", page, item)

    private fun report(event: String, page: String, item: HotItem) {
        AnalyticsFacade.trackEventWithMap(event, hashMapOf("page" to page, "title" to item.title.orEmpty(), "type" to item.sdkType))
    }
}
