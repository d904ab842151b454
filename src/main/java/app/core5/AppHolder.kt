/*
 * Holds the process-wide Application and the logging switch, and runs app startup in a fixed
 * order. The application is stored first, then every AppInitializer runs, then each
 * ModuleLifecycle goes through its callbacks, and finally KvStore and ActivityTracker are set up.
 */
package app.core5

import android.app.Application
import app.binding.marker.KvStore
import app.sdk.core.common.lifecycle.module.ModuleLifecycle
import app.services.ServiceRegistry
import app.startup.AppInitializer
import app.ui.helper.ActivityTracker

object AppHolder {
    /**
     * Must be set through attachApplication or init before any read, or the lateinit access
     * throws.
     */
    lateinit var application: Application

    /**
     * Every Logger2 call checks this flag through isEnabled, so output appears only while it is
     * true.
     */
    @JvmField
    var enabled: Boolean = false

    fun attachApplication(app: Application) {
        application = app
    }

    fun init(app: Application) {
        attachApplication(app)
        dispatchInitializers(app)
        // Each module runs prepare, attach base context, onCreate and init in sequence before the
        // next module starts.
        ServiceRegistry.getLazyInstance(ModuleLifecycle::class.java).forEach { it.prepare(); it.applicationAttachBaseContext2(app, app.baseContext); it.applicationOnCreate2(app); it.init(app) }
        KvStore.init(app)
        ActivityTracker.register(app)
    }

    // Runs every registered AppInitializer with the application.
    fun dispatchInitializers(app: Application) {
        val list = ServiceRegistry.getLazyInstance(AppInitializer::class.java)
        for (initializer in list) initializer.initialize(app)
    }

    fun isEnabled() = enabled
}
