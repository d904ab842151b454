package com.f.p

import android.app.Application
import android.content.Context

class AppStartupPlugin : app.plugin.lifecycle.Plugin2 {
    override fun onAttach(
        application: Application,
        baseContext: Context,
        isMainProcess: Boolean
    ) {

    }

    override fun onPreInit(application: Application) {

    }

    override fun onApplicationCreate(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) {
            return
        }
        app.init.AppContext.initialize(application)
        app.binding.base.StartupInitializer.initAll(application)
        app.core5.AppHolder.init(application)
    }

    override fun onPostInit(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun getPriority(): Int {
        return 1
    }
}
