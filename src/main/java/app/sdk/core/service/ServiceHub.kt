package app.sdk.core.service

import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.AppSdk
import app.lifecycle.startup.AppContextHolder

/** The SDK behind the debug menu: the app's [AppSdk] configuration, started, stopped and reset on demand. */
object ServiceHub {
    val appId: String get() = AppSdk.getAppId()
    val channel: String get() = AppSdk.getChannel()

    fun load() = AppSdk.getSdkConfig().init(AppContextHolder.getContext())

    fun stop() = AppSdk.getSdkConfig().release()

    fun attach(activity: AppCompatActivity) = AppSdk.getSdkConfig().onResume(activity)

    fun reset() = AppSdk.getSdkConfig().reset()
}
