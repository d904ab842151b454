/*
 * Keeps one shared facade for the whole process and passes each ad call to a replaceable
 * ObserverBridge. Until setDelegate runs, calls go to a LifecycleAdReporter. The delegate field is
 * read on every call, so a swap applies to all later calls from any caller.
 */
package app.ads.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.events.listener.EventListener
import app.events.listener.ObserverBridge
import app.ads.sdk.api.model.key.Key
import app.ad.nativeview.AdNode

class LifecycleAdFacade {
    fun preloadAd(owner: LifecycleOwner, id: String, node: Key, listener: EventListener) {
        delegate.preloadAd(owner, id, node, listener)
    }

    /**
     * The bridge's closeAd handles hiding, so listeners receive whatever that bridge reports on
     * close.
     */
    fun hideAd(owner: LifecycleOwner, id: String, listener: EventListener) {
        delegate.closeAd(owner, id, listener)
    }

    fun logAll(context: Context, vararg args: String) {
        delegate.logAll(context, *args)
    }

    fun showAd(owner: LifecycleOwner, id: String, listener: EventListener) {
        delegate.showAd(owner, id, listener)
    }

    fun setDelegate(delegate: ObserverBridge) {
        this.delegate = delegate
    }

    private var delegate:ObserverBridge = LifecycleAdReporter()

    fun canShow(id: String):Boolean {
       return delegate.canShow(id)
    }

    fun loadAdWithCallback(
        owner: LifecycleOwner, id: String, node: Key, adNode: AdNode? = null, listener: EventListener
    ) {
        delegate.loadAdWithCallback(owner, id, node, adNode, listener)
    }

    companion object {
        /**
         * SYNCHRONIZED builds the facade exactly once, even when several threads first ask for it
         * at the same moment. Both instance and getInstance return this same object.
         */
        private val instanceLazy: Lazy<LifecycleAdFacade> = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            LifecycleAdFacade()
        }

        @get:JvmName("instance")
        val instance: LifecycleAdFacade get() = instanceLazy.value

        fun getInstance(): LifecycleAdFacade {
            return instanceLazy.value
        }
    }
}
