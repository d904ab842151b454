package app.startup

import android.app.Application

/** Start-up work run with the application by [app.core5.AppHolder.init]. */
interface AppInitializer {
    fun initialize(app: Application)
}
