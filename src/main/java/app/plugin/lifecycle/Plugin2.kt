/*
 * Declares the lifecycle hooks a start-up plugin may override; every hook defaults to doing
 * nothing, so a plugin implements only priority and the hooks it needs.
 */
package app.plugin.lifecycle

import android.app.Application
import android.content.Context

/** A start-up plugin: the plugin manager calls these in order, highest priority first. */
interface Plugin2 {
    val priority: Int
    fun attachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {}
    fun beforeInit(application: Application) {}
    fun onCreate(application: Application, context: Context, isMainProcess: Boolean) {}
    fun afterInit(application: Application) {}
    fun onStart(application: Application) {}
    fun onForeground(application: Application, enterForeground: Boolean) {}
    fun onTrimMemory(application: Application, level: Int) {}
    fun onLowMemory(application: Application) {}
    fun onTerminate(application: Application) {}
}

/**
 * Plugin adds nothing, so a Plugin is accepted wherever a Plugin2 is.
 */
interface Plugin : Plugin2
