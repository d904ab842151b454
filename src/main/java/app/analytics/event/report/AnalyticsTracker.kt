/*
 * Sends events through EventDispatcher with the Context held by AppContextHolder; logEvent first
 * flattens its params to strings.
 */
package app.analytics.event.report

import app.lifecycle.startup.AppContextHolder
import app.sdk.event.EventDispatcher

object AnalyticsTracker {

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any>) {
        val values = HashMap<String, String>()
        // Each value is stored as its toString, so 3 becomes "3".
        params.forEach { (key, value) -> values[key] = value.toString() }
        EventDispatcher.getInstance().event(AppContextHolder.getContext(), name, values)
    }

    @JvmStatic
    fun trackScreen(name: String) {
        EventDispatcher.getInstance().event(AppContextHolder.getContext(), name)
    }
}
