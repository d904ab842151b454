package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.core.base.framework.common.image.ImageLoader
import app.core.base.framework.common.image.ImageRequests
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import app.packages.BackgroundThread
import support.json.config.GsonConfig

class AppModule(val component: BaseStartupTask, val locator: ForegroundProvider) {

    val context: Context get() = component.application()

    val application: Application
        get() = component.application()

    val gson: Gson get() = GsonBuilder()
        .create()
        .also { GsonConfig.mainConfig(it) }

    fun injector_ext(application: Application): ImageRequests = ImageLoader.with(application)

    val handler: Handler get() = Handler(Looper.getMainLooper())
    val handlerThread: HandlerThread get() = BackgroundThread.instance()

    val startupTask: BaseStartupTask get() = component
    val foregroundProvider: ForegroundProvider get() = locator

}
