/*
 * Holds a fixed list of start-up plugins, sorted once by descending priority, and forwards each
 * lifecycle call to all of them in that order through one dispatch helper. initPlugins runs four
 * phases back to back. Each phase finishes over every plugin before the next starts, and it
 * records whether this is the main process.
 */
package app.plugin.lifecycle

import android.app.Application
import android.content.Context
import android.util.Log

/** Runs the app's start-up plugins, highest priority first. */
class PluginManager2 private constructor() {
    /**
     * sortedByDescending is stable, so plugins with equal priority keep their listed order.
     */
    private val plugins: List<Plugin2> = listOf<Plugin2>(
        app.logging.LoggingModule(),
        app.init2.AppInitializer(),
        app.databinding.layout2.AppInitializer(),
        com.f.p.AppStartupPlugin(),
        app.storage.mmkv.MmkvInitPlugin(),
    ).sortedByDescending { it.priority }

    private var mainProcess = true

    fun initPlugins(application: Application, context: Context, processName: String) {
        // The process counts as main when its name equals the package name; other processes pass
        // false to the hooks that take the flag.
        mainProcess = processName == application.packageName
        dispatch { it.attachBaseContext(application, context, mainProcess) }
        dispatch { it.beforeInit(application) }
        dispatch { it.onCreate(application, context, mainProcess) }
        dispatch { it.afterInit(application) }
    }

    fun dispatchStart(application: Application) = dispatch { it.onStart(application) }

    fun dispatchCreate(application: Application, level: Int) = dispatch { it.onTrimMemory(application, level) }

    fun dispatchDestroy(application: Application) = dispatch { it.onLowMemory(application) }

    fun dispatchStop(application: Application) = dispatch { it.onTerminate(application) }

    /** Calls every plugin; one that fails is logged and the others still run. */
    private fun dispatch(call: (Plugin2) -> Unit) = plugins.forEach { plugin ->
        try {
            call(plugin)
        } catch (t: Throwable) {
            Log.e("PluginManager2", "plugin ${plugin.javaClass.name} failed", t)
        }
    }

    companion object {
        private val manager by lazy { PluginManager2() }

        @JvmStatic
        fun getInstance(): PluginManager2 = manager
    }
}
