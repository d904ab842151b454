package app.bootstrap

import app.activity.stack.AppState
import app.sdk.event.EventDispatcher

/** Reports app events and screen views to the analytics dispatcher. */
object AnalyticsTracker {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) {
        EventDispatcher.getInstance().event(AppState.getApplication(), name, HashMap(params.mapValues { it.value.toString() }))
    }

    @JvmStatic
    fun trackScreen(name: String) {
        EventDispatcher.getInstance().event(AppState.getApplication(), name)
    }
}
