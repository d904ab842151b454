/*
 * Builds a native ad view for a LoadRequest and hands it to an OverlayHost. Both bind methods
 * follow one path: take the context from the host, then get or create the FeedCard params (kept in
 * request.listener), the AdNode (kept in request.next) and the view (kept in item.view). Each
 * created object is stored back, so a later bind with the same request reuses it. Any Exception is
 * reported to the session and turns into a false result.
 */
package app.ads.nativerender

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ad.view.AdInfo2
import app.ad.config.AdConfig
import app.ad.nativeview.AdNode
import app.ad.nativeview.ShowableAd
import app.ad.view2.OverlayHost
import app.core.AdLog
import app.core2.ValueConsumer
import app.feed.cards.model.FeedCard
import app.media.request.model.LoadRequest
import app.session.handler.SessionHandler
import app.sync.tasks.NetworkHelper.isKeyPresent
import app.ui.ratio.RatioFrameLayout
import app.util.text.codec.StringCipher
import com.d.wa.StringDecoder

abstract class NativeAdRenderer : AdRenderer {

    abstract val type: String

    abstract fun obtain(): Int

    abstract val layoutResId: Int

    abstract fun onPreloaded(): Boolean

    abstract val adSource: AdInfo2

    abstract fun createParams(
        context: Context,
        url: String,
        owner: LifecycleOwner?,
        session: SessionHandler?,
    ): FeedCard

    abstract override fun render(
        request: LoadRequest,
        host: OverlayHost,
        session: SessionHandler?,
    ): Boolean

    /**
     * Request-supplied nodes win over defaults. When isKeyPresent(type) is true, mediaType is
     * ignored and fallback is used. Otherwise mediaType 4 selects mainItem, and any other value,
     * for example 0, selects secondary.
     */
    private fun createRenderer(request: LoadRequest, params: FeedCard): AdNode {
        return if (isKeyPresent(type)) {
            request.fallback ?: DefaultNativeDrawRender()

        } else when (params.mediaType) {
            4 -> {
                request.mainItem ?: DefaultNativeModelRender()

            }

            else -> request.secondary ?: DefaultNativeRender()
        }

    }

    /**
     * The node's view is wrapped in a RatioFrameLayout, and that frame is what gets cached and
     * shown. The consumer calls onPreloaded only when the node reports true.
     */
    private fun createView(context: Context, item: AdNode, params: FeedCard): View {
        val frame = RatioFrameLayout(context)
        item.showConsumer(frame, object : ValueConsumer<Boolean> {
            override fun accept(value: Boolean) {
                if (value) {
                    onPreloaded()
                }
            }
        })

        val view = item.createView(context, frame, params)
        // Padding moves from the inner view to the frame and the inner view's padding is then
        // cleared, so it is applied only once. Inner padding of 8 ends up as frame padding 8 and
        // inner padding 0.
        frame.setPadding(
            view.paddingStart,
            view.paddingTop,
            view.paddingEnd,
            view.paddingBottom
        )

        view.setPadding(0, 0, 0, 0)
        val span = params.spanSize
        val circle = params.position
        val priority = params.mediaType
        // The frame gets spanSize, position and mediaType from the params together with the child
        // view.
        frame.setChild(
            view, span, circle, priority
        )


        return frame

    }

    fun bindView(
        request: LoadRequest,
        host: OverlayHost,
        session: SessionHandler?,
    ): Boolean {
        return try {
            // A host without a context throws at this point, and the catch below turns that into a
            // false result.
            val context = host.context ?: throw Exception(StringCipher.decode(byteArrayOf(), 244))

            val params = request.listener ?: createParams(
                context, request.url, request.owner, session
            ).also {
                request.listener =it
            }

            val item = request.next ?: createRenderer(request, params)
                .also {
                    request.next = it
                }
            val view = item.view ?: createView(context, item, params)
                .also {
                    item.view = it
                }

            host.onViewEvent(view, type)

            // Only a ViewGroup is registered with the node, and a plain View skips this step.
            if (view is ViewGroup) {
                item.registerView(context, view, params)
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            session?.reportInfo("${StringCipher.decode(byteArrayOf(), 140)}${e.message}")
            false
        }
    }

    /**
     * Works like bindView, except that a ShowableAd in request.secondary may supply its own view
     * from adSource. That view is not cached in item.view, but the params and node are still
     * created and cached.
     */
    fun bindViewWithAd(
        request: LoadRequest, host: OverlayHost, session: SessionHandler?
    ): Boolean {
        return try {
            val context = host.context ?: throw Exception(StringDecoder.decrypt(byteArrayOf(), 89))
            val params = request.listener ?: createParams(
                context, request.url, request.owner, session
            ).also {
                request.listener = it
            }
            val item = request.next ?: createRenderer(request, params).also {
                request.next = it
            }

            // The cast is null when secondary is null or is not a ShowableAd.
            val adItem = request.secondary as? ShowableAd

            // Create ad view only if adItem exists
            val adView = adItem?.createView(context, adSource)
            // Use adView if available, otherwise use item.view
            val view = adView ?: item.view ?: createView(context, item, params).also {
                item.view = it
            }

            // The ad shows itself through the host only when it is a ShowableAd and returned a
            // view. Otherwise the host gets the cached or newly built view.
            if (adItem != null && adView != null) {
                AdLog.LogPrinter.debug(AdConfig.TAG, StringDecoder.decrypt(byteArrayOf(), 225), StringDecoder.decrypt(byteArrayOf(), 122))
                adItem.showAd(host)

            } else {
                AdLog.LogPrinter.debug(AdConfig.TAG, StringDecoder.decrypt(byteArrayOf(), 47), StringDecoder.decrypt(byteArrayOf(), 159))
                host.onViewEvent(view, type)
            }

            // This applies to whichever view was chosen above, including the ad's own view.
            if (view is ViewGroup) {
                item.registerView(context, view, params)
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            session?.reportInfo("${StringCipher.decode(byteArrayOf(), 89)}${e.message}")
            false
        }
    }

    override fun close() {

    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decrypt(byteArrayOf(), 226)
    }

}

/** Shows a loaded ad for a request inside its host. */
interface AdRenderer {
    fun render(request: LoadRequest, host: OverlayHost, session: SessionHandler?): Boolean

    fun close()
}
