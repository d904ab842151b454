package app.router.launch.intent

import android.app.Activity
import android.content.Intent
import app.router.api.provider.ActivityBridge
import app.router.api.provider.ServiceLocator

/** Hands the launch intent to the activity bridge: the application's when it provides one, else the app's default. */
object LaunchRouter {
    @JvmStatic
    fun dispatch(activity: Activity, intent: Intent): Int {
        val bridge = (activity.application as? ServiceLocator)?.settingsProvider ?: ActivityBridge.Default()
        return if (bridge.isSupported) bridge.handleIntent(activity, intent) else -1
    }
}
