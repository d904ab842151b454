package app.appstatus

import app.core.ForegroundTracker

/** Whether the app is in the foreground ("1") or not ("0"), as its requests report it. */
class AppStatusProvider private constructor() {
    fun getStatus(): String = if (ForegroundTracker.getInstance().isInForeground) "1" else "0"

    companion object {
        private val provider = AppStatusProvider()

        @JvmStatic
        fun getInstance() = provider
    }
}
