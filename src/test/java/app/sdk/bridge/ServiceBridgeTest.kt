/*
 * Checks that the single ModuleLifecycle found through ServiceRegistry passes activity create,
 * resume and pause calls on to PluginManager2's lifecycle listeners, in the order they are made.
 * The listener records only activity events and leaves the application callbacks empty.
 */
package app.sdk.bridge

import android.app.Activity
import android.app.Application
import app.sdk.core.common.lifecycle.module.ModuleLifecycle
import app.services.ServiceRegistry
import com.welsaza.plugin.PluginManager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceBridgeTest {
    @Test
    fun declaredModuleHandsActivityEventsToThePlugins() {
        val seen = ArrayList<String>()
        PluginManager2.getInstance().addLifeCycleListener(object : PluginManager2.LifeCycleListener {
            override fun onApplicationCreate(application: Application) {}
            override fun onActivityCreate(activity: Activity) { seen.add("create") }
            override fun onActivityPause(activity: Activity) { seen.add("pause") }
            override fun onApplicationAttachBaseContext(application: Application) {}
            override fun onActivityResume(activity: Activity) { seen.add("resume") }
        })
        // single() also fails unless exactly one module is registered.
        val module = ServiceRegistry.getLazyInstance(ModuleLifecycle::class.java).single()
        // Built but not created, so the activity runs no lifecycle of its own; only the module's
        // calls reach the listener.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        module.activityOnCreate2(activity)
        module.activityOnResume2(activity)
        module.activityOnPause2(activity)
        assertEquals(listOf("create", "resume", "pause"), seen)
    }
}
