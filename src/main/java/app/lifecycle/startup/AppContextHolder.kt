/*
 * Every context accessor reads application() from the stored component. So all of them return the
 * same application object, and getString and getText resolve through it.
 */
package app.lifecycle.startup

import android.app.Application
import android.content.Context
import app.di.AppComponent

/** Holds the app's component, built at start-up, and the application it was built for. */
object AppContextHolder {
    /**
     * Any getter called before setAppComponent throws UninitializedPropertyAccessException. A
     * later call to setAppComponent replaces the component for all later reads.
     */
    private lateinit var component: AppComponent

    @JvmStatic
    fun setAppComponent(appComponent: AppComponent) {
        component = appComponent
    }

    @JvmStatic
    fun getComponent(): AppComponent = component

    @JvmStatic
    val lazyInstance: Application get() = component.application()

    @JvmStatic
    val AppContext: Context get() = lazyInstance

    @JvmStatic
    fun getContext(): Context = lazyInstance

    @JvmStatic
    fun getApplication(): Application = lazyInstance

    @JvmStatic
    fun findBestEntry(): Context = lazyInstance

    @JvmStatic
    fun getString(resId: Int): String = lazyInstance.getString(resId)

    @JvmStatic
    fun getText(resId: Int): CharSequence = lazyInstance.getText(resId)
}
