/*
 * Wires the process's start-up. attachBaseContext registers the application with AppHolder and
 * then tells the ad module. onCreate then starts activity tracking, runs the start-up template and
 * hands the application to the ad module. It also forwards the created, resumed, paused and
 * destroyed callbacks of every activity in the process to that module. Memory callbacks and
 * termination go to the same template, so the template follows the application from creation to
 * teardown.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.activity.stack.AppState
import app.ads.bridge.AdLifecycleService
import app.common.util.AppHolder
import app.device.info2.SharedState
import app.fetch.params.FetchConfig

/** The app's Application: runs the start-up template [AppInitializer] through the process's life. */
open class MainApplication : Application() {
    /**
     * An anonymous subclass of the template that supplies the settings and the store the template
     * asks for.
     */
    private val initializer = object : AppInitializer(this@MainApplication) {
        override fun createSettings() = object : FetchConfig {
            override fun readyOnStart() = false
        }

        // The expression body is evaluated on each call, so every createStore call reads the
        // current SharedState instance again.
        override fun createStore() = SharedState.getInstance().getSource()
    }

    // The ad module (@ServiceImpl) told of the application's and its activities' life cycle.
    private val adModule = AdLifecycleService()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // AppHolder receives the application before the ad module is told of the attach.
        AppHolder.init(this)
        adModule.onApplicationAttachBaseContext(this, base)
    }

    // The template and its plugins run once the application context is set (it is null in attachBaseContext).
    override fun onCreate() {
        super.onCreate()
        AppState.ActivityUtils.init(false, this)
        // The template is initialised with the base context and then its runtime is prepared, both
        // before the ad module hears of creation.
        initializer.initialize(baseContext)
        initializer.prepareRuntime()
        adModule.onApplicationCreate(this)
        adModule.init(this)
        // Only the created, resumed, paused and destroyed events are forwarded; the started,
        // stopped and state-save events are left empty.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) = adModule.onActivityCreate(activity)
            override fun onActivityResumed(activity: Activity) = adModule.onActivityResume(activity)
            override fun onActivityPaused(activity: Activity) = adModule.onActivityPause(activity)
            override fun onActivityDestroyed(activity: Activity) = adModule.onActivityDestroy(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Each trim level is passed on to the template unchanged.
        initializer.startTask(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low memory only pauses the template; releasing it happens in onTerminate.
        initializer.pause()
    }

    override fun onTerminate() {
        // The template is released before the superclass call; Android calls onTerminate only in
        // emulated processes, so this may not run on devices.
        initializer.release()
        super.onTerminate()
    }
}
