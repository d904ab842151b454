/*
 * Sets up ads for one placement, tied to a lifecycle owner, and routes each result event to
 * handlers the caller registered. The Builder stores handlers in two EnumMaps keyed by
 * ResultSource. A terminal call (build, bindPlacement or bindPlacementWithId) copies the maps and
 * placement into the loader and starts renderAd, loadAdAlternate or loadAd. Results come back
 * through ResultDispatcher into dispatchEvent, which runs the matching handlers on the owner's
 * lifecycleScope. Register handlers before the terminal call, because each terminal call starts
 * its flow at once.
 */
package app.ads.loader

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.analytics.ClientConfig
import app.analytics.RequestController
import app.ad.nativeview.AdNode
import app.ad.common.module.render.host.AdHost as CloseableAdNode
import app.ad.core.service.manager.handle.Key
import app.media.request.model.LoadRequest
import sdk.core.platform.common.util.LogUtil
import app.text.codec.impl.core.TextDecoder
import com.d.wa.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Builder, whose init always sets
 * ownerRef.
 */
class AdLoader private constructor() {
    /**
     * Set by every terminal Builder call before its flow starts; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placementId: String
    /**
     * Only build sets this, and only renderAd reads it, so the other two flows never touch it.
     */
    private lateinit var callback: Key
    /**
     * Handlers run only after the owner is resumed; the secondary map below runs on dispatch
     * without waiting.
     */
    private var primaryHandlers: EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)>? = null
    private var secondaryHandlers: EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)>? = null
    /**
     * Left null unless setRender is called; renderAd then supplies a DefaultNativeRender.
     */
    private var render: AdNode? = null
    private var autoShow: Boolean = false
    /**
     * Held weakly so the loader does not keep an Activity or Fragment alive; once it is collected,
     * events are dropped.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    private var isActive: Boolean = false

    /**
     * Creates an empty map on first use, so a lookup still works when no handler was registered.
     */
    private fun getPrimaryHandlers(): EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)> {
        if (primaryHandlers == null) {
            primaryHandlers = EnumMap(ResultSource::class.java)
        }
        return primaryHandlers!!
    }

    private fun getSecondaryHandlers(): EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)> {
        if (secondaryHandlers == null) {
            secondaryHandlers = EnumMap(ResultSource::class.java)
        }
        return secondaryHandlers!!
    }

    // Resolve context from owner
    private fun getContext(): Context {
        // An Activity is itself a Context. For a Fragment, requireContext throws
        // IllegalStateException if the fragment is not attached. Any other owner, or a collected
        // reference, falls back to the app-wide context holder.
        return when (val owner = ownerRef.get()) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> app.lifecycle.startup.AppContextHolder.getContext()
        }
    }

    private fun isAvailable(): Boolean {
        val config = ClientConfig.getInstance().fromResponse(placementId)
        config?.type
        LogUtil.info(TextDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 45) + "false]")
        return false
    }

    // Handlers registered without the primary flag run at once, primary ones once the owner is resumed
    private fun dispatchEvent(key: String, source: ResultSource, host: LoadRequest) {
        LogUtil.info(
            TextDecoder.decode(byteArrayOf(), 38),
            "${StringDecoder.decode(byteArrayOf(), 243)}$key${StringDecoder.decode(byteArrayOf(), 90)}$source]"
        )
        // If the owner is gone, nothing is launched and neither map is consulted.
        ownerRef.get()?.let { owner ->
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // A source with no handler gives null, and the safe call skips it.
                getSecondaryHandlers()[source]?.invoke(host)
                // whenResumed suspends until the owner is resumed; if the owner is destroyed
                // first, lifecycleScope cancels the coroutine, and the primary handler never runs.
                owner.whenResumed { getPrimaryHandlers()[source]?.invoke(host) }
            }
        }
    }

    /**
     * When available, fires SHOW, REWARD and then CLOSE in that order, each with a fresh
     * LoadRequest. Otherwise opens the placement with a resolved Context, and later results reach
     * dispatchEvent through ResultDispatcher.
     */
    private fun loadAd() {
        if (isAvailable()) {
            dispatchEvent(
                placementId,
                ResultSource.SHOW,
                LoadRequest(placementId)
            )
            dispatchEvent(
                placementId,
                ResultSource.REWARD,
                LoadRequest(placementId)
            )
            dispatchEvent(
                placementId,
                ResultSource.CLOSE,
                LoadRequest(placementId)
            )
        } else {
            val ctx = getContext()
            // ::dispatchEvent is bound to this instance, so results land in this loader's handler
            // maps.
            ActivityLauncher.instance.openUrlDirect(
                ctx, placementId, true, ResultDispatcher(placementId, ::dispatchEvent)
            )
        }
    }

    /**
     * Fires REQUEST then LOADED. It reaches the launcher only when the controller holds nothing
     * for the placement, and that path passes no Context.
     */
    private fun loadAdAlternate() {
        if (isAvailable()) {
            dispatchEvent(
                placementId,
                ResultSource.REQUEST,
                LoadRequest(placementId)
            )
            dispatchEvent(
                placementId,
                ResultSource.LOADED,
                LoadRequest(placementId)
            )
        } else {
            val controller = RequestController.getInstance()
            // For example, a count of 1 dispatches REQUEST and LOADED right here; a count of 0
            // goes to openUrl.
            if (controller.getCount(placementId) > 0) {
                LogUtil.info(TextDecoder.decode(byteArrayOf(), 180), TextDecoder.decode(byteArrayOf(), 100))
                dispatchEvent(
                    placementId,
                    ResultSource.REQUEST,
                    LoadRequest(placementId)
                )
                dispatchEvent(
                    placementId,
                    ResultSource.LOADED,
                    LoadRequest(placementId)
                )
            } else {
                ActivityLauncher.instance.openUrl(placementId, ResultDispatcher(placementId, ::dispatchEvent))
            }
        }
    }

    /**
     * Makes sure a render exists, closes anything it hosts, then asks RequestController to show
     * the placement. Results route back through dispatchEvent.
     */
    private fun renderAd() {
        if (render == null) {
            LogUtil.warn(StringDecoder.decode(byteArrayOf(), 187), TextDecoder.decode(byteArrayOf(), 66))
            render = DefaultNativeRender()
        }
        // Only renders that implement AdHost, imported here as CloseableAdNode, can be closed
        // before the new show.
        if (render is CloseableAdNode) {
            (render as CloseableAdNode).closeAd()
        }
        LogUtil.info(StringDecoder.decode(byteArrayOf(), 19), "${TextDecoder.decode(byteArrayOf(), 2)}$placementId]")
        // ownerRef.get() may be null here if the owner was already collected; it is passed on as
        // is.
        RequestController.getInstance().showWithSize(
            placementId,
            callback,
            ownerRef.get(),
            render,
            callback = ResultDispatcher(placementId, ::dispatchEvent)
        )
    }

    /**
     * Each Builder wraps exactly one AdLoader. Setters return this for chaining; terminal calls
     * return Unit and end the chain.
     */
    open class Builder(owner: LifecycleOwner) {
        private val loader: AdLoader = AdLoader()
        /**
         * The same map instance is later assigned to the loader, not copied, so its contents stay
         * shared between Builder and loader.
         */
        private val primaryMapLazy = lazy { EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)>(ResultSource::class.java) }
        private val secondaryMapLazy = lazy { EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)>(ResultSource::class.java) }

        /**
         * The owner is stored before any setter runs, so every flow can reach it.
         */
        init {
            loader.ownerRef = WeakReference(owner)
        }

        private fun getPrimaryMap(): EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)> {
            return primaryMapLazy.value
        }

        private fun getSecondaryMap(): EnumMap<ResultSource, (suspend (LoadRequest) -> Unit)> {
            return secondaryMapLazy.value
        }

        // Helper to add handler and return this
        private fun addHandler(
            key: ResultSource,
            primary: Boolean = false,
            function: suspend (LoadRequest) -> Unit
        ): Builder {
            // An EnumMap keeps one function per key, so a later call for the same key and flag
            // replaces the earlier one. For example, setOnCreate followed by setOnShow leaves only
            // the setOnShow function on CLOSE. A primary and a secondary handler on the same key
            // coexist: setOnStart plus setOnPause both run for REQUEST, secondary first.
            if (primary) {
                getPrimaryMap()[key] = function
            } else {
                getSecondaryMap()[key] = function
            }
            return this
        }

        fun setOnStart(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.REQUEST, true, function)

        fun setOnStop(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.LOADED, function = function)

        fun setRender(render: AdNode): Builder {
            loader.render = render
            return this
        }

        fun setOnPause(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.REQUEST, function = function)

        fun setOnDestroy(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.FAIL, function = function)

        /**
         * The same function is registered under both CLOSE and FAIL, so it runs for either event.
         */
        fun setOnCreate(function: suspend (LoadRequest) -> Unit): Builder {
            addHandler(ResultSource.CLOSE, function = function)
            addHandler(ResultSource.FAIL, function = function)
            return this
        }

        fun setOnLoad(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.SHOW, true, function)

        fun setOnShow(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.CLOSE, function = function)

        /**
         * The only terminal call that sets callback, which renderAd needs; skipping it would make
         * renderAd throw on the lateinit field.
         */
        fun build(key: String, callback: Key) {
            loader.placementId = key
            loader.callback = callback
            loader.primaryHandlers = getPrimaryMap()
            loader.secondaryHandlers = getSecondaryMap()
            loader.renderAd()
        }

        fun setOnError(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.CLICK, function = function)

        /**
         * Primary counterpart of setOnCreate: one function covers CLOSE and FAIL, each run after
         * the owner is resumed.
         */
        fun setOnAll(function: suspend (LoadRequest) -> Unit): Builder {
            addHandler(ResultSource.CLOSE, true, function)
            addHandler(ResultSource.FAIL, true, function)
            return this
        }

        fun setOnEvent(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.LOADED, true, function)

        fun setOnAdLoaded(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.REWARD, true, function)

        fun setOnAdFailed(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.REWARD, function = function)

        fun setOnClick(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.CLOSE, true, function)

        fun setOnLoading(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.SHOW, function = function)

        /**
         * Leaves callback unset, which is fine because loadAdAlternate never reads it.
         */
        fun bindPlacement(key: String) {
            loader.placementId = key
            loader.primaryHandlers = getPrimaryMap()
            loader.secondaryHandlers = getSecondaryMap()
            loader.loadAdAlternate()
        }

        fun setOnReward(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.CLICK, true, function)

        fun setOnClose(function: suspend (LoadRequest) -> Unit): Builder =
            addHandler(ResultSource.FAIL, true, function)

        fun setAutoShow(enabled: Boolean): Builder {
            loader.autoShow = enabled
            return this
        }

        /**
         * Same setup as bindPlacement, but starts loadAd, which may also dispatch SHOW, REWARD and
         * CLOSE.
         */
        fun bindPlacementWithId(key: String) {
            loader.placementId = key
            loader.primaryHandlers = getPrimaryMap()
            loader.secondaryHandlers = getSecondaryMap()
            loader.loadAd()
        }
    }

    companion object {
        private val decodedConstant = StringDecoder.decode(byteArrayOf(), 174)
    }
}
