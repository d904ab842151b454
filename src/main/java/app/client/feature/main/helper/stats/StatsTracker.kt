package app.client.feature.main.helper.stats

import android.os.SystemClock
import app.bootstrap.AnalyticsTracker

/** Times how long a page stays open and reports it when the page ends. */
object StatsTracker {
    private val started = HashMap<String, Long>()

    fun begin(page: String) {
        started[page] = SystemClock.elapsedRealtime()
        AnalyticsTracker.trackScreen(page)
    }

    fun resume(page: String) {
        started.getOrPut(page) { SystemClock.elapsedRealtime() }
    }

    fun end(page: String) {
        val start = started.remove(page) ?: return
        AnalyticsTracker.logEvent("page_time", mapOf("page" to page, "ms" to SystemClock.elapsedRealtime() - start))
    }
}
