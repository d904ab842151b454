/*
 * Ties an ad slot request to the lifecycle of the screen found from the given context, and
 * forwards the request's events as load states. bindRequest creates params with a RequestCallback,
 * binds them, registers this object as a lifecycle observer and hands the callback to AdHub. It
 * keeps the request only after every one of those steps has passed. On ON_DESTROY, DESTROYED is
 * posted at most once through the inherited disposed flag, and dispose removes the observer and
 * closes the request.
 */
package app.sdk.ui.ad.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ad.bridge.AdHub
import app.core.AdLog
import app.feed.cards.model.BasePresenter
import app.media.request.model.AdLoadState
import app.core.AdLog as SessionLog
import app.session.handler.SessionHandler
import app.ad.view2.AdEvent
import app.ad.view2.AdSlot2
import app.ui.lifecycle.ActivityFinder
import app.text.crypto.codec.impl.StringCipher
import com.d.wa.StringDecoder

class LifecycleBinder(val context: Context) : BasePresenter(context), LifecycleObserver {

    companion object {
        @JvmField
        val TAG_KEY = StringDecoder.decode(byteArrayOf(), 51)
    }

    private var request: AdSlot2? = null
    /**
     * Resolved from the context on every read rather than cached; when it is null, bindRequest
     * adds no lifecycle observer.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() = ActivityFinder.findLifecycleOwner(context)

    override fun release() {
        request?.onPreloaded()
    }

    /**
     * Any exception is caught and returns false, and the request field is assigned last, so a
     * failed bind leaves the earlier request in place.
     */
    fun bindRequest(request: AdSlot2): Boolean {
        return try {
            val slot = request.slot
            val owner = lifecycleOwner
            val callback = RequestCallback(slot.name)
            val params = request.createParams(context, slot.name, owner, callback)
            bind(slot, params)
            request.setExpanded(true)
            owner?.lifecycle?.addObserver(this)
            AdHub.obtain().bindCallback(request.request, callback)
            this.request = request
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AdLog.logger.debug(StringDecoder.decode(byteArrayOf(), 215), StringCipher.decode(byteArrayOf(), 209))
        if (disposed.compareAndSet(false, true)) postEvent(AdLoadState.DESTROYED, "")
    }

    override fun dispose() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        request?.close()
        request = null
    }

    inner class RequestCallback(tag: String) : SessionHandler(tag) {
        override fun onMessage(code: AdEvent, tag: String) {
            super.onMessage(code, tag)
            SessionLog.logger.debug(StringCipher.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 115) + code + StringCipher.decode(byteArrayOf(), 160) + tag)
            // Events that have no matching load state are dropped without posting anything.
            code.toLoadState()?.also {
                postEvent(it, tag)
            }
        }
    }
}
