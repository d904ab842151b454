/*
 * Six operations keyed by an ad id string: four report to a listener, canShow answers at once, and
 * logAll takes any number of strings. Here EventListener is the package's top-level interface.
 */
package app.events.listener

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.nativeview.AdNode
import app.ads.sdk.api.model.key.Key

/** Loads, shows and closes scene ads for [app.ads.lifecycle.LifecycleAdFacade]. */
interface ObserverBridge {
    fun preloadAd(owner: LifecycleOwner, adId: String, key: Key, listener: EventListener)
    fun canShow(adId: String): Boolean
    fun loadAdWithCallback(owner: LifecycleOwner, adId: String, key: Key, adNode: AdNode?, listener: EventListener)
    fun showAd(owner: LifecycleOwner, adId: String, listener: EventListener)
    fun closeAd(owner: LifecycleOwner, adId: String, listener: EventListener)
    fun logAll(context: Context, vararg args: String)
}
