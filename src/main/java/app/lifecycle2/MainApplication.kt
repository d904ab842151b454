package app.lifecycle2

import android.app.Application
import android.content.Context
import app.activity.stack.AppState
import app.common.util.AppHolder
import app.device.info2.SharedState
import app.fetch.params.FetchConfig

/** The app's Application: runs the start-up template [AppInitializer] through the process's life. */
open class MainApplication : Application() {
    private val initializer = object : AppInitializer(this@MainApplication) {
        override fun createSettings() = object : FetchConfig {
            override fun readyOnStart() = false
        }

        override fun createStore() = SharedState.getInstance().getSource()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.init(this)
    }

    // The template and its plugins run once the application context is set (it is null in attachBaseContext).
    override fun onCreate() {
        super.onCreate()
        AppState.ActivityUtils.init(false, this)
        initializer.initialize(baseContext)
        initializer.prepareRuntime()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        initializer.startTask(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        initializer.pause()
    }

    override fun onTerminate() {
        initializer.release()
        super.onTerminate()
    }
}
