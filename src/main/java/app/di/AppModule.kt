/*
 * Exposes app-wide objects built from the startup task and foreground provider it is given, each
 * through a getter.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.RequestManager as ImageRequests
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import app.packages.BackgroundThread
import support.json.config.GsonConfig

class AppModule(val component: BaseStartupTask, val locator: ForegroundProvider) {

    val context: Context get() = component.getContextApplication()

    val application: Application
        get() = component.getContextApplication()

    /**
     * Each read builds and configures a new Gson, so callers that need one instance should keep
     * the result.
     */
    val gson: Gson get() = GsonBuilder()
        .create()
        .also { GsonConfig.mainConfig(it) }

    fun injector_ext(application: Application): ImageRequests = ImageLoader.with(application)

    /**
     * Each read creates a new Handler bound to the main thread's looper.
     */
    val handler: Handler get() = Handler(Looper.getMainLooper())
    val handlerThread: HandlerThread get() = BackgroundThread.getBackgroundThread()

    val startupTask: BaseStartupTask get() = component
    val foregroundProvider: ForegroundProvider get() = locator

}
