/*
 * A plugin that, in the main process only, sets up MMKV while attachBaseContext runs and registers
 * an MmkvStorage as the backend of the shared preferences wrapper. Its other lifecycle callbacks
 * do nothing.
 */
package app.storage.mmkv

import android.app.Application
import android.content.Context
import app.common.util.AppHolder
import app.plugin.lifecycle.Plugin
import app.plugin.lifecycle.PluginPriority
import app.prefs.api.SharedPrefsWrapper
import com.tencent.mmkv.MMKV

class MmkvInitPlugin : Plugin {

    override val priority: Int get() {
        return PluginPriority.priority()
    }

    override fun attachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {
        // Other processes return here, so they get neither MMKV setup nor the backend
        // registration.
        if (!isMainProcess) return
        // Initialize MMKV only once, then register it as the preferences backend
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(AppHolder.getContext())
        }
        SharedPrefsWrapper.getInstance().register(MmkvStorage())
    }

    override fun onTerminate(application: Application) {

    }

    override fun onCreate(application: Application, context: Context, isMainProcess: Boolean) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onLowMemory(application: Application) {

    }
}
