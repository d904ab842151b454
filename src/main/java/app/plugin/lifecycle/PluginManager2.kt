package app.plugin.lifecycle

import android.app.Application
import android.content.Context

/** Runs the app's start-up plugins, highest priority first. */
class PluginManager2 private constructor() {
    private val plugins: List<Plugin2> = listOf<Plugin2>(
        app.init2.AppInitializer(),
    ).sortedByDescending { it.priority }

    private var mainProcess = true

    fun initPlugins(application: Application, context: Context, processName: String) {
        mainProcess = processName == application.packageName
        plugins.forEach { it.attachBaseContext(application, context, mainProcess) }
        plugins.forEach { it.beforeInit(application) }
        plugins.forEach { it.onCreate(application, context, mainProcess) }
        plugins.forEach { it.afterInit(application) }
    }

    fun dispatchStart(application: Application) = plugins.forEach { it.onStart(application) }

    fun dispatchCreate(application: Application, level: Int) = plugins.forEach { it.onTrimMemory(application, level) }

    fun dispatchDestroy(application: Application) = plugins.forEach { it.onLowMemory(application) }

    fun dispatchStop(application: Application) = plugins.forEach { it.onTerminate(application) }

    companion object {
        private val manager by lazy { PluginManager2() }

        @JvmStatic
        fun getInstance(): PluginManager2 = manager
    }
}
