package app.analytics.event.report

import app.activity.stack.AppState
import app.sdk.event.EventDispatcher

object AnalyticsTracker {

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any>) {
        val values = HashMap<String, String>()
        params.forEach { (key, value) -> values[key] = value.toString() }
        EventDispatcher.getInstance().event(AppState.getApplication(), name, values)
    }
}
