package app.router.launch.intent

import android.app.Activity
import android.content.Intent
import app.router.api.provider.ServiceLocator

/** Hands the launch intent to the activity bridge that the application provides. */
object LaunchRouter {
    @JvmStatic
    fun dispatch(activity: Activity, intent: Intent): Int {
        val bridge = (activity.application as? ServiceLocator)?.settingsProvider ?: return -1
        return if (bridge.isSupported) bridge.handleIntent(activity, intent) else -1
    }
}
