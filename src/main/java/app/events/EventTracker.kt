/*
 * Reports named events and level progress to an event dispatcher. Named events are merged with
 * collected diagnostics, logged through SettingsHolder, then dispatched with the app context.
 * Level calls pass the level number as a string.
 */
package app.events

import com.d.wa.StringDecoder
import app.sdk.logger.EventType
import app.settings.SettingsHolder
import app.diagnostics.DiagnosticsCollector
import app.sdk.event.EventDispatcher as AdConfig
import app.common.util.AppHolder
import app.strings.decrypt2

class EventTracker : EventType {
    /**
     * Log and track event without extra params
     */
    override fun send(eventName: String) {
        val params = HashMap<String, String>()
        sendEvent(eventName, params)
    }

    /**
     * Log and track event together with the collected info and the given params
     */
    override fun sendEvent(eventName: String, params: MutableMap<String, String>) {
        val debugInfo = DiagnosticsCollector.collectInfo(false)
        // Caller params are added to the collected map with putAll, so a caller key that matches a
        // diagnostic key replaces the collected value.
        if (params.isNotEmpty()) {
            debugInfo.putAll(params)
        }
        // The log line is the event name, then a separator, then the merged map's toString.
        val message = eventName + StringDecoder.decode(byteArrayOf(), 120) + debugInfo
        SettingsHolder.instance.log(StringDecoder.decode(byteArrayOf(), 5), message)
        AdConfig.getInstance().event(AppHolder.getContext(), eventName, debugInfo)
    }

    override fun reportLevelStarted(level: Int) {
        AdConfig.getInstance().startLevel(level.toString())
    }

    override fun reportLevelFinished(level: Int) {
        AdConfig.getInstance().finishLevel(level.toString(), "")
    }

    override fun reportLevelFailed(level: Int) {
        AdConfig.getInstance().failLevel(level.toString(), "")
    }

    companion object {
        @JvmField
        val category = decrypt2(byteArrayOf(), 230)
    }
}
