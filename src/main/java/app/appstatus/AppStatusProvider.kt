package app.appstatus

import app.core.ForegroundTracker

/** Tells whether the app is in the foreground, as [ForegroundTracker] last saw it. */
class AppStatusProvider private constructor() {
    fun getStatus(): String = if (ForegroundTracker.getInstance().getForeground().value == true) "foreground" else "background"

    companion object {
        private val holder by lazy { AppStatusProvider() }

        @JvmStatic
        fun getInstance(): AppStatusProvider = holder
    }
}
