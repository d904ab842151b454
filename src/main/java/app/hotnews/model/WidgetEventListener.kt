/*
 * Exposes a device id and ten callbacks. Three take no arguments, two report network state, two
 * receive a Context and a HotItem, and three receive a Context and a LoadRequest.
 */
package app.hotnews.model

import android.content.Context
import app.media.request.model.LoadRequest

/** Hears the app's widget, network and item events, for reporting. */
interface WidgetEventListener {
    val deviceId: String

    fun onCreate()
    fun onResume()
    fun onDestroy()
    fun onConnectivityChanged(networkType: Int, isAvailable: Boolean, isSlow: Boolean)
    fun onNetworkAvailable(networkType: Int, isActive: Boolean)
    fun onInstall(context: Context, adHost: HotItem)
    fun onDisable(context: Context, adHost: HotItem)
    fun onUpdate(context: Context, user: LoadRequest)
    fun onEnabled(context: Context, user: LoadRequest)
    fun onAppWidgetEvent(context: Context, user: LoadRequest)
}
