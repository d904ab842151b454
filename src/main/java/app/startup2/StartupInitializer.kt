package app.startup2

import android.app.Application
import android.content.Context
import app.sdk.event.EventDispatcher
import app.util.PrefsHelper

/** Start-up work deferred to the first launch intent: preferences, day tracking, the analytics fan-out and the attribution event bus. */
object StartupInitializer {
    private var enabled = false

    @JvmStatic
    fun enableIfSupported(context: Context) {
        if (enabled) return
        enabled = true
        val application = context as? Application ?: context.applicationContext as Application
        PrefsHelper.init(application)
        EventDispatcher.getInstance().applicationAttachBaseContext(application, context)
        EventDispatcher.getInstance().init(application)
        app.push.events.EventManager.getInstance().start()
    }
}
