/*
 * Connects the AdEventListener.ObserverBridge interface to AdLoader. Each observe-style method
 * builds an AdLoader.Builder tied to the given LifecycleOwner and routes all fourteen loader
 * callbacks to the same-named method of the supplied EventListener. It then finishes with either
 * build(placementId, key) or a placement-binding call. The variants differ in the renderer,
 * auto-show, the final call, and the pre-check in observeGuarded that can skip the loader. No
 * instance state is kept, so one router can serve any number of calls.
 */
package app.observe.flow

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ad.nativeview.AdNode
import androidx.appcompat.widget.DefaultNativeRender as AdRenderer
import app.ads.loader.ActivityLauncher
import app.ads.loader.AdLoader
import app.ad.core.service.manager.handle.Key
import app.analytics.RequestController
import app.bootstrap.AppSdk
import app.events.listener.AdEventListener
import app.media.request.model.LoadRequest
import app.text.cipher.StringCipher
import app.util.log.Logger
import com.d.wa.StringDecoder

internal class ObserverRouter : AdEventListener.ObserverBridge {

    /**
     * The spread operator passes each string as its own vararg element instead of wrapping the
     * array in another array.
     */
    override fun requestPermissions(context: Context, vararg permissions: String) {
        ActivityLauncher.openUrls(context, *permissions)
    }

    override fun observe(owner: LifecycleOwner, placementId: String, key: Key, listener: AdEventListener.EventListener) {
        // Always installs a new AdRenderer, which is DefaultNativeRender under an alias, so
        // callers of this variant cannot choose a renderer. Each lambda forwards its argument
        // unchanged.
        AdLoader.Builder(owner)
            .setRender(AdRenderer())
            .setOnStart { listener.onStart(it) }
            .setOnPause { listener.onPause(it) }
            .setOnStop { listener.onStop(it) }
            .setOnEvent { listener.onEvent(it) }
            .setOnLoading { listener.onLoading(it) }
            .setOnLoad { listener.onLoad(it) }
            .setOnAdLoaded { listener.onAdLoaded(it) }
            .setOnAdFailed { listener.onAdFailed(it) }
            .setOnError { listener.onError(it) }
            .setOnReward { listener.onReward(it) }
            .setOnShow { listener.onShow(it) }
            .setOnClick { listener.onClick(it) }
            .setOnDestroy { listener.onDestroy(it) }
            .setOnClose { listener.onClose(it) }
            .build(placementId, key)
    }

    override fun loadAndObserve(owner: LifecycleOwner, placementId: String, listener: AdEventListener.EventListener) {
        // Never calls setRender and finishes with bindPlacement(placementId) rather than build. No
        // Key is involved, and setAutoShow(true) is applied before binding.
        AdLoader.Builder(owner)
            .setOnStart { listener.onStart(it) }
            .setOnPause { listener.onPause(it) }
            .setOnStop { listener.onStop(it) }
            .setOnEvent { listener.onEvent(it) }
            .setOnLoading { listener.onLoading(it) }
            .setOnLoad { listener.onLoad(it) }
            .setOnAdLoaded { listener.onAdLoaded(it) }
            .setOnAdFailed { listener.onAdFailed(it) }
            .setOnError { listener.onError(it) }
            .setOnReward { listener.onReward(it) }
            .setOnShow { listener.onShow(it) }
            .setOnClick { listener.onClick(it) }
            .setOnDestroy { listener.onDestroy(it) }
            .setOnClose { listener.onClose(it) }
            .setAutoShow(true)
            .bindPlacement(placementId)
    }

    override fun observeWithRender(owner: LifecycleOwner, placementId: String, key: Key, render: AdNode?, listener: AdEventListener.EventListener) {
        // A null render falls back to a new DefaultNativeRender, so passing null gives the same
        // setup as observe.
        AdLoader.Builder(owner)
            .setRender(render ?: DefaultNativeRender())
            .setOnStart { listener.onStart(it) }
            .setOnPause { listener.onPause(it) }
            .setOnStop { listener.onStop(it) }
            .setOnEvent { listener.onEvent(it) }
            .setOnLoading { listener.onLoading(it) }
            .setOnLoad { listener.onLoad(it) }
            .setOnAdLoaded { listener.onAdLoaded(it) }
            .setOnAdFailed { listener.onAdFailed(it) }
            .setOnError { listener.onError(it) }
            .setOnReward { listener.onReward(it) }
            .setOnShow { listener.onShow(it) }
            .setOnClick { listener.onClick(it) }
            .setOnDestroy { listener.onDestroy(it) }
            .setOnClose { listener.onClose(it) }
            .build(placementId, key)
    }

    override fun observeGuarded(owner: LifecycleOwner, placementId: String, listener: AdEventListener.EventListener) {
        // Unless the placement is one of the two exempt ones, a set flag skips loading and notifies the listener directly.
        if (placementId != StringCipher.decode(byteArrayOf(), 95) &&
            placementId != StringDecoder.decode(byteArrayOf(), 128) &&
            AppSdk.isSdkEnabled()) {
            // Logs before notifying the listener, so the log entry appears only on the skip path.
            Logger.log(StringDecoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 248))
            // A separate LoadRequest is built for each of the two listener calls, so they do not
            // share one instance.
            listener.listAll(LoadRequest(placementId))
            listener.loadListByKind(LoadRequest(placementId))
            // Returning here means no AdLoader is created, and none of the listener's lifecycle
            // callbacks such as onStart or onClose fire for this call.
            return
        }
        // This point is reached when the placement matches either exempt value or
        // AppSdk.isSdkEnabled() returns false. Because of && short-circuiting, isSdkEnabled is
        // only queried for non-exempt placements.
        AdLoader.Builder(owner)
            .setOnStart { listener.onStart(it) }
            .setOnPause { listener.onPause(it) }
            .setOnStop { listener.onStop(it) }
            .setOnEvent { listener.onEvent(it) }
            .setOnLoading { listener.onLoading(it) }
            .setOnLoad { listener.onLoad(it) }
            .setOnAdLoaded { listener.onAdLoaded(it) }
            .setOnAdFailed { listener.onAdFailed(it) }
            .setOnError { listener.onError(it) }
            .setOnReward { listener.onReward(it) }
            .setOnShow { listener.onShow(it) }
            .setOnClick { listener.onClick(it) }
            .setOnDestroy { listener.onDestroy(it) }
            .setOnClose { listener.onClose(it) }
            .setAutoShow(true)
            .bindPlacementWithId(placementId)
    }

    /**
     * Returns true only for a strictly positive count. For example, a count of 0 for ns gives
     * false and a count of 1 gives true.
     */
    override fun hasPermission(ns: String): Boolean =
        RequestController.getInstance().getCount(ns) > 0

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 133)
    }
}
