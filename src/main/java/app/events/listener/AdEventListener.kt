/*
 * The outer interface has no members of its own; it groups a bridge that ties ad placements to a
 * LifecycleOwner and a listener with sixteen load-request callbacks. Inside it, the name
 * EventListener resolves to the nested interface, not to the package's top-level one. Its Key also
 * comes from a different package than the Key the top-level ObserverBridge uses.
 */
package app.events.listener

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.core.service.manager.handle.Key
import app.ad.nativeview.AdNode
import app.media.request.model.LoadRequest

/** The placement-ad observer API: a bridge that loads ads per placement, and the listener it reports to. */
interface AdEventListener {
    interface ObserverBridge {
        fun requestPermissions(context: Context, vararg permissions: String)
        fun observe(owner: LifecycleOwner, placementId: String, key: Key, listener: EventListener)
        fun loadAndObserve(owner: LifecycleOwner, placementId: String, listener: EventListener)
        /**
         * Only this method takes a renderer node, and that node may be null.
         */
        fun observeWithRender(owner: LifecycleOwner, placementId: String, key: Key, render: AdNode?, listener: EventListener)
        fun observeGuarded(owner: LifecycleOwner, placementId: String, listener: EventListener)
        fun hasPermission(ns: String): Boolean
    }

    interface EventListener {
        fun onStart(request: LoadRequest)
        fun onPause(request: LoadRequest)
        fun onStop(request: LoadRequest)
        fun onEvent(request: LoadRequest)
        fun onLoading(request: LoadRequest)
        fun onLoad(request: LoadRequest)
        fun onAdLoaded(request: LoadRequest)
        fun onAdFailed(request: LoadRequest)
        fun onError(request: LoadRequest)
        fun onReward(request: LoadRequest)
        fun onShow(request: LoadRequest)
        fun onClick(request: LoadRequest)
        fun onDestroy(request: LoadRequest)
        fun onClose(request: LoadRequest)
        fun listAll(request: LoadRequest)
        fun loadListByKind(request: LoadRequest)
    }
}
