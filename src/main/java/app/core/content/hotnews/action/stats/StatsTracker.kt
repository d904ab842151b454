package app.core.content.hotnews.action.stats

import app.bootstrap.AnalyticsTracker

/** Reports the loads of a content list (a channel, or a search with its keyword): started, and how they ended. */
object StatsTracker {
    fun trackLoadStart(name: String, type: Int, refresh: Boolean) {
        AnalyticsTracker.logEvent("list_load", mapOf("name" to name, "type" to type, "refresh" to refresh))
    }

    fun trackLoadResult(name: String, type: Int, refresh: Boolean, success: Boolean) {
        AnalyticsTracker.logEvent("list_result", mapOf("name" to name, "type" to type, "refresh" to refresh, "success" to success))
    }
}
