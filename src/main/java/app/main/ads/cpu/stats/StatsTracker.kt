/*
 * Sends analytics events named cpu_event, cpu_action, cpu_item or cpu_exit. Each event carries a
 * map holding the source and a name.
 */
package app.main.ads.cpu.stats

import android.content.Context
import app.hotnews.model.HotItem
import app.media.request.model.LoadRequest
import com.app.widget.AnalyticsFacade

/** Reports what the reader does with a Baidu content feed item: shown, opened, acted on, left. */
object StatsTracker {
    /**
     * Requests are named by their URL. Items are named by their title, or by an empty string when
     * the title is null.
     */
    fun reportEvent(source: String, context: Context, request: LoadRequest) = report("cpu_event", source, request.url)

    fun reportAction(source: String, context: Context, request: LoadRequest) = report("cpu_action", source, request.url)

    fun reportItem(source: String, context: Context, item: HotItem) = report("cpu_item", source, item.title.orEmpty())

    fun reportExit(source: String, context: Context, item: HotItem) = report("cpu_exit", source, item.title.orEmpty())

    /**
     * Each call builds a fresh two-entry map for the event.
     */
    private fun report(event: String, source: String, name: String) {
        AnalyticsFacade.trackEventWithMap(event, hashMapOf("source" to source, "name" to name))
    }
}
