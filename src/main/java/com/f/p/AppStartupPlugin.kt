/*
 * Startup plugin that does work only in onCreate and only in the main process, where it
 * initializes AppContext, then StartupInitializer, then AppHolder with the application. Its other
 * hooks are empty.
 */
package com.f.p

import android.app.Application
import android.content.Context

class AppStartupPlugin : app.plugin.lifecycle.Plugin2 {
    override fun attachBaseContext(
        application: Application,
        baseContext: Context,
        isMainProcess: Boolean
    ) {

    }

    override fun beforeInit(application: Application) {

    }

    override fun onCreate(application: Application, baseContext: Context, isMainProcess: Boolean) {
        // Secondary processes skip all of the initialization.
        if (!isMainProcess) {
            return
        }
        app.init.AppContext.initialize(application)
        app.startup2.StartupInitializer.enableIfSupported(application)
        app.core5.AppHolder.init(application)
    }

    override fun afterInit(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override val priority: Int get() {
        // Fixed value for every instance.
        return 1
    }
}
